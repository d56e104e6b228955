/*
 * Shows the questions of one category as pages in a ViewPager driven by Ice_Slider, with arrow
 * buttons that step one page at a time. CategoryFragment creates it, passes the category name, its
 * questions and the row position through getvalue, and then adds it. onCreate reads the three
 * values back from the arguments, so they survive the system recreating the fragment.
 */
package pelvero.com.conversation_shaker.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import pelvero.com.conversation_shaker.Models.Favorite;
import pelvero.com.conversation_shaker.R;
import pelvero.com.conversation_shaker.SQli_Database;
import pelvero.com.conversation_shaker.Slider.Ice_Slider;

public class IceBreakerFragment extends Fragment {

    public Favorite favorite;
    TextView noData,textView,topic;
    ImageView img_left,img_right;
    ViewPager viewPager;
    ArrayList<String> al1;
    HashMap<String,ArrayList<String>>myFavorite;
    String parent;
    ImageView share_iceBreaker,img_heart;
    Set<String> favoriteSet;
    ScrollView breaker_scroll;
    ArrayList<String> childlist;
    ArrayList<String> favoriteList;
    CardView cardView;
    SQli_Database myDb;

    TextView current_page, totl_page;
    int currentindex1 , count1;

    Map<String,ArrayList<String>> finalMap;
    int position;


    public static IceBreakerFragment newInstance(String param1, String param2) {
        IceBreakerFragment fragment = new IceBreakerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public IceBreakerFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the values in the arguments Bundle as well as the fields; it must be called before the
     * fragment is added, since onCreate reads only from these arguments.
     */
    public void getvalue(String parent,ArrayList<String> childlist,int position){
        this.parent=parent;
        this.childlist=childlist;
        this.position=position;
        Bundle args = new Bundle();
        args.putString("parent", parent);
        args.putStringArrayList("childlist", childlist);
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the fields from the arguments, so getArguments() must be non-null; a fragment
        // from newInstance gets an empty Bundle, which yields a null parent, a null childlist and
        // position 0.
        parent = getArguments().getString("parent");
        childlist = getArguments().getStringArrayList("childlist");
        position = getArguments().getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_icebreaker_fragment, container, false);

        viewPager=view.findViewById(R.id.view_pager);
        img_left=view.findViewById(R.id.arrow_left2);
        img_right=view.findViewById(R.id.arrow_right2);

        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ViewPager clamps the index, so stepping past either end stays on the edge page.
                viewPager.setCurrentItem(viewPager.getCurrentItem()-1,true);
            }
        });
        img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(viewPager.getCurrentItem()+1,true);
            }
        });

        // The adapter gets the category name, its list of questions and the category's row
        // position.
        viewPager.setAdapter(new Ice_Slider(getActivity(),parent,childlist,position));
        viewPager.setOffscreenPageLimit(1);

       return view;

    }
}
