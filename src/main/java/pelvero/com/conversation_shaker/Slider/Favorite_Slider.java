/*
 * Shows saved favorite questions in a ViewPager, one page per question, with the matching topic
 * and a page number out of the total. Each page can share its question as plain text, or remove it
 * with the heart button. Removing deletes the topic and question pair from SQli_Database, takes it
 * out of both lists and calls notifyDataSetChanged. Because getItemPosition returns POSITION_NONE,
 * every page is then rebuilt from the shortened lists. The topic and question lists are read by
 * the same index, so they must be parallel and equal in length.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import pelvero.com.conversation_shaker.R;
import pelvero.com.conversation_shaker.SQli_Database;

public class Favorite_Slider extends PagerAdapter {


    private Context mcontext;
    private LayoutInflater inflater;
    /**
     * Parallel to mquestionList: index i in each list belongs to the same favorite.
     */
    ArrayList<String> mtopicList;
    ArrayList<String> mquestionList;
    /**
     * These view fields are reassigned on every instantiateItem call, so at any moment they point
     * at the most recently built page.
     */
    TextView topic,no_Data_found;
    ImageView share_favorite,img_heart,img_left,img_right;
    TextView textView,current_page,totl_page;
    SQli_Database myDb;

    /**
     * Both lists must be non-null, since their sizes are logged here and read by every page.
     */
    public Favorite_Slider(Context context, ArrayList<String> topicList, ArrayList<String> questionList){
            this.mcontext = context;
            mtopicList = topicList;
            mquestionList = questionList;
         inflater = LayoutInflater.from(mcontext);


        Log.e("TOPICLIST =", String.valueOf(mtopicList.size()));
        Log.e("QUESTIONLIST =", String.valueOf(mquestionList.size()));
    }
    public Favorite_Slider(){

    }
    @Override
    public int getCount() {
        // The page count follows the question list only; mtopicList is read with the same
        // positions and must be at least as long.
        return mquestionList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {

        return view.equals(o);
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

            // A new database helper is created for every page instantiated; getAllData's cursor is
            // closed unused.
            myDb = new SQli_Database(mcontext);
        myDb.getAllData().close();
        // Inflated without attaching, because the view is added to the container explicitly
        // further down.
        View viewlayout = inflater.inflate(R.layout.favorite_slider,container,false);


        // On an empty list the inflated layout is returned without being filled, wired up or added
        // to the container.
        if (mquestionList.size() > 0){

            textView = viewlayout.findViewById(R.id.text_switcher1);

            // The handwritten font is loaded from assets again for each page built.
            Typeface typeface = Typeface.createFromAsset(mcontext.getAssets(), "fonts/handwritten.ttf");
            textView.setTypeface(typeface);

            topic = viewlayout.findViewById(R.id.topic1);
            current_page = viewlayout.findViewById(R.id.current_page1);
            totl_page = viewlayout.findViewById(R.id.totl_page1);
            share_favorite = viewlayout.findViewById(R.id.share_favorite);
            img_heart = viewlayout.findViewById(R.id.img_heart1);


            topic.setText(mtopicList.get(position));
            // Positions are zero-based, so position 2 in a list of 5 shows "3" over "of 5".
            current_page.setText(position+1+"");
            totl_page.setText("of " +mquestionList.size());
            textView.setText(mquestionList.get(position));


            share_favorite.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // Shares the question at the position captured when this page was built.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, mquestionList.get(position));
                    shareIntent.setType("text/plain");

                    mcontext.startActivity(shareIntent);
                }
            });
            img_heart.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    new Favorite_Slider().notifyDataSetChanged();

                    Log.e("db position = ", String.valueOf(position));

                    // Reads both values before the removals below, which shift later entries down
                    // by one. For example, deleting index 1 of 3 moves the old index 2 to index 1.
                    // The returned count decides which dialog is shown.
                    int id = myDb.deleteRow(mtopicList.get(position),mquestionList.get(position));
                    mquestionList.remove(position);
                    mtopicList.remove(position);
                    Log.e("mquestionList position = ", String.valueOf(mquestionList.size()));
                    // Together with POSITION_NONE, this makes the pager destroy and rebuild its
                    // pages from the updated lists.
                    notifyDataSetChanged();

                    // A count of zero or less shows custom_dialoge and a positive count shows
                    // custom_dialoge_2. In both cases a Handler dismisses the dialog after 1500
                    // ms.
                    if (id <= 0) {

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
                        dialog.setContentView(R.layout.custom_dialoge_2);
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
                    Log.e("mquestionList = ", String.valueOf(mquestionList.size()));
                   // After the last favorite is removed, the labels are cleared, the share and
                   // heart buttons are hidden, and a prompt to add favorites is shown.
                   if (mquestionList.size() == 0){
                        topic.setText("");
                        current_page.setText("");
                        totl_page.setText("");
                        img_heart.setVisibility(View.GONE);
                        share_favorite.setVisibility(View.GONE);
                       textView = viewlayout.findViewById(R.id.text_switcher1);
                       topic = viewlayout.findViewById(R.id.topic1);

                       current_page = viewlayout.findViewById(R.id.current_page1);
                       totl_page = viewlayout.findViewById(R.id.totl_page1);
                       share_favorite = viewlayout.findViewById(R.id.share_favorite);
                       img_heart = viewlayout.findViewById(R.id.img_heart1);

                           textView.setText("please add first for favorite");
                           Log.e("end iside if mquestionList = ", String.valueOf(mquestionList.size()));

                           container.addView(viewlayout,0);

                    }



                }
            });
            // The view is inserted at index 0. destroyItem later removes this same object, which
            // isViewFromObject matches by equality.
            container.addView(viewlayout,0);
        }


        return viewlayout;

    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        container.removeView((View)object);

    }

    // Pages are always rebuilt so that removed favorites disappear.
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * Nothing is saved or restored, so the pager keeps no adapter state when it is recreated.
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
