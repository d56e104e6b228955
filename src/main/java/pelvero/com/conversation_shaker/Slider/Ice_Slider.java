/*
 * Shows the questions of one subcategory in a ViewPager, one page per question, with the
 * subcategory name as the title and a page number out of the total. Each page can share its
 * question as plain text or save it as a favorite. The heart button inserts the subcategory name
 * and the question into SQli_Database and shows one of two dialogs for 1500 ms, depending on
 * whether the insert succeeded. It then passes the name and the full question list to a new
 * FavoriteFragment's getValue.
 */
package pelvero.com.conversation_shaker.Slider;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import pelvero.com.conversation_shaker.Fragment.FavoriteFragment;
import pelvero.com.conversation_shaker.R;
import pelvero.com.conversation_shaker.SQli_Database;

public class Ice_Slider extends PagerAdapter {

    private Context mcontext;
    private LayoutInflater inflater;
    ArrayList<String> questionList;
    String mparent;
    /**
     * mposition comes from the constructor and is only logged. count1 is recomputed from the list
     * size on every page build.
     */
    int mposition,count1,currentindex1;
    TextView textView;
    TextView topic,noData;
    ImageView share_iceBreaker,img_heart,img_left,img_right;
    CardView cardView;
    TextView current_page;
    SQli_Database myDb;
    TextView totl_page;
    ArrayList<String> favoriteList;



    /**
     * questionList must be non-null, because getCount and every page read it.
     */
    public Ice_Slider(Context context, String msubCatName, ArrayList<String> questionList,int pos){
        this.mcontext = context;
        this.mparent = msubCatName;
            this.questionList = questionList;
                       this.mposition = pos;

        inflater = LayoutInflater.from(mcontext);
    }
    public Ice_Slider(){

    }
    /**
     * With no getItemPosition override, the pager keeps existing pages when the data changes.
     */
    @Override
    public int getCount() {
            return questionList.size();
    }
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {

        return view.equals(o);
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {

        View viewlayout = inflater.inflate(R.layout.ice_slider,container,false);

        // A new database helper is created per page and stored in a field, so a heart click
        // inserts through whichever helper was created last.
        myDb = new SQli_Database(mcontext);
        favoriteList = new ArrayList<>();

         // Feeds the total label. For example, five questions give "of 5", while position 0 shows
         // "1".
         count1 = questionList.size();

       currentindex1=-1;
        Log.e("Count = ",count1+"");
        Log.e("position = ",mposition+"");

        textView = viewlayout.findViewById(R.id.text_switcher);

        Typeface typeface = Typeface.createFromAsset(mcontext.getAssets(), "fonts/handwritten.ttf");
        textView.setTypeface(typeface);

        topic = viewlayout.findViewById(R.id.topic);
        current_page = viewlayout.findViewById(R.id.current_page);
        totl_page = viewlayout.findViewById(R.id.totl_page);
        share_iceBreaker = viewlayout.findViewById(R.id.share_iceBreaker);
        img_heart = viewlayout.findViewById(R.id.img_heart);


        topic.setText(mparent);
        totl_page.setText("of " +count1);
        textView.setText(questionList.get(position));
        current_page.setText(position+1+"");


        share_iceBreaker.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                currentindex1++;

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // Shares the question at the position captured when this page was built.
                shareIntent.putExtra(Intent.EXTRA_TEXT, questionList.get(position));
                shareIntent.setType("text/plain");

                mcontext.startActivity(shareIntent);
            }
        });
        img_heart.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // A true result from insertData shows custom_dialoge and false shows
               // custom_dialoge_3; either is dismissed after 1500 ms.
               boolean  isInsert = myDb.insertData(mparent,questionList.get(position));
                if (isInsert) {
                    final Dialog dialog = new Dialog(mcontext);
                    dialog.setContentView(R.layout.custom_dialoge);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 1500);
                }else {

                    final Dialog dialog = new Dialog(mcontext);
                    dialog.setContentView(R.layout.custom_dialoge_3);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 1500);
                }

                // Runs after either branch, so it is called whether or not the insert succeeded,
                // and it receives the whole question list rather than only this question.
                new FavoriteFragment().getValue(mparent,questionList);

            }
        });

        // The view is added at index 0. destroyItem removes this same view, which isViewFromObject
        // matches by equality.
        container.addView(viewlayout,0);

        return viewlayout;
        
    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }



    /**
     * No adapter state is saved or restored across recreation.
     */
    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return null;
    }
}
