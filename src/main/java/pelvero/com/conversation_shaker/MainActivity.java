/*
 * Shows the app's single screen. On creation it puts the category fragment into the R.id.category
 * container. The categories and favorites views then swap that container's fragment on click.
 * Every swap made by a click goes on the back stack, so Back returns to the fragment shown before
 * it.
 */
package pelvero.com.conversation_shaker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import pelvero.com.conversation_shaker.Fragment.CategoryFragment;
import pelvero.com.conversation_shaker.Fragment.FavoriteFragment;

public class MainActivity extends FragmentActivity {

    private final CategoryFragment categoryFragment = new CategoryFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportFragmentManager().beginTransaction().replace(R.id.category, categoryFragment).commit();

        findViewById(R.id.categories).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(categoryFragment);
            }
        });
        findViewById(R.id.favorites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new FavoriteFragment is made on each click, unlike the category fragment,
                // which is one instance reused for every click.
                show(new FavoriteFragment());
            }
        });
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.category, fragment).addToBackStack(null).commit();
    }
}
