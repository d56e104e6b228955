/*
 * Shows the favorite questions stored in the local SQLite database as swipeable cards, or an
 * empty-state card when there are none. onCreateView opens SQli_Database and reads every row from
 * getAllData into two parallel lists, with column 0 as the topic and column 1 as the question. It
 * hands those lists to a Favorite_Slider in the ViewPager, and arrow buttons move one page each
 * way. Rows are read once per view creation, and the cursor and database are closed before the
 * view is returned.
 */
package pelvero.com.conversation_shaker.Fragment;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import pelvero.com.conversation_shaker.R;
import pelvero.com.conversation_shaker.SQli_Database;
import pelvero.com.conversation_shaker.Slider.Favorite_Slider;

public class FavoriteFragment extends Fragment {

    ViewPager viewPager;
    TextView textView,no_Data_found;
    CardView cardView_favorite;
    SQli_Database myDb;
    public ImageView img_left,img_right;
    ArrayList<String> topicList,questionList;
    String parent;
    ArrayList<String> favoriteList;
    public HashMap<String, String> hashMap;
    public ImageView img_heart;
    public ImageView share_favorite;
    TextView current_page, totl_page, topic;
    int currentindex1, count1;


    public FavoriteFragment() {
        // Required empty public constructor
    }

    /**
     * The values live only in this instance's fields, not in its arguments, so they do not survive
     * the system recreating the fragment.
     */
    public void getValue(String parent, ArrayList<String> favoriteList){

        this.parent=parent;
        this.favoriteList=favoriteList;
    }

    public static FavoriteFragment newInstance(String param1, String param2) {
        FavoriteFragment fragment = new FavoriteFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =inflater.inflate(R.layout.fragment_favorite_fragment, container, false);
        img_left=view.findViewById(R.id.arrow_left);
        img_right=view.findViewById(R.id.arrow_right);

        viewPager=view.findViewById(R.id.favorite_pager);
        cardView_favorite=view.findViewById(R.id.cardView_favorite);
        textView=view.findViewById(R.id.text);

        //get Data from database and pass it to the slider class below

        myDb = new SQli_Database(getContext());

        // Parallel lists: index i of topicList and index i of questionList come from the same row.
        topicList=new ArrayList<>();
        questionList=new ArrayList<>();

        Cursor cursor = myDb.getAllData();

        // An empty table takes the else branch, which shows the empty-state card instead of the
        // pager.
        if(cursor.getCount()!=0){

            // The do-while reads the current row before advancing, so after moveToFirst every row
            // is read exactly once.
            if(cursor.moveToFirst() ) {

                do {
                    // Columns 0 and 1 depend on the column order of the query in getAllData.
                    String topicname=cursor.getString(0);
                    String questionname=cursor.getString(1);
                    topicList.add(topicname);
                    questionList.add(questionname);
                }while (cursor.moveToNext());
            }

            cardView_favorite.setVisibility(View.GONE);
            img_left.setVisibility(View.VISIBLE);
            img_right.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);


            img_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ViewPager clamps the index, so left on the first page or right on the
                        // last one stays put.
                        viewPager.setCurrentItem(viewPager.getCurrentItem()-1,true);
                    }
                });

            img_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem()+1,true);
                    }
                });

            // Set only when there are rows, so this branch never gives the pager an empty adapter.
            viewPager.setAdapter(new Favorite_Slider(getActivity(),topicList,questionList));
            // Keeps one page built on each side of the current one.
            viewPager.setOffscreenPageLimit(1);

            Log.e("cursor count = ",String.valueOf(cursor.getCount()));
        }
        else{
            Log.e("cursor count else = ",String.valueOf(cursor.getCount()));
            img_left.setVisibility(View.GONE);
            img_right.setVisibility(View. GONE);
            viewPager.setVisibility(View.GONE);
            cardView_favorite.setVisibility(View.VISIBLE);
            // The handwritten font applies to the empty-state text only.
            Typeface face = Typeface.createFromAsset(getContext().getAssets(), "fonts/handwritten.ttf");
            textView.setTypeface(face);
        }
        // The lists already hold the strings, so the cursor and the database can be closed before
        // returning.
        cursor.close();
        myDb.close();
       return view;

    }
}
