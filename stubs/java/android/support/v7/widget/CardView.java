// Stand-in for the support library's CardView: a FrameLayout with a light card background.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed colour; XML card attributes are ignored.
        setBackgroundColor(0xFFF5F5F5);
    }
}
