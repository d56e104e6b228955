/*
 * Lists question categories read from the "Questions" node of the Firebase Realtime Database and
 * opens one in IceBreakerFragment when it is tapped. onCreateView shows a blocking progress
 * dialog, attaches a value listener through upDateData and creates the billing processor. Each
 * data change rebuilds finalMap (category to question texts) and categoryKeys, then initRecycler
 * installs a new StoreAdapter whose getItemCount dismisses the dialog. Taps on rows 0 and 2 start
 * a purchase and remember the row in pos, so that onProductPurchased can open that category; row 1
 * opens at once. onDestroyView detaches the listener and releases billing, so it relies on
 * onCreateView having set up both.
 */
package pelvero.com.conversation_shaker.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pelvero.com.conversation_shaker.R;
import pelvero.com.conversation_shaker.listner.RecyclerItemClickListener;

public class CategoryFragment extends Fragment {

    private RecyclerView recyclerView;

    /**
     * Replaced with a new map, not cleared, on each onDataChange; each new StoreAdapter is built
     * on the current instance.
     */
    Map<String,ArrayList<String>> finalMap;

    private StoreAdapter mAdapter;

    public ProgressDialog progressDialog;

    /**
     * Category keys in the order onDataChange met them; sendNext turns a tapped position into a
     * key through this list.
     */
    private ArrayList<String> categoryKeys=new ArrayList<>();

    private static final String SUBSCRIPTION_ID = "test_manage_produc9";

    private static final String PRODUCT_ID = "test_manage_produc9";

    private static final String MERCHANT_ID=null;

    private static final String LICENSE_KEY=null;

    private static final String Ice_Breakers="ice_breakers";

    private static final String ACTIVITY_NUMBER = "activity_num";

    private static final String LOG_TAG="iabv3";

    private BillingProcessor bp;

    private boolean readyToPurchase = false;

    /**
     * Row whose purchase is in progress, set when a paid row is tapped and read by
     * onProductPurchased to open that category.
     */
    private int pos;

    private DatabaseReference myRef;

    /**
     * Kept so that onDestroyView can detach the same listener instance that upDateData attached.
     */
    private ValueEventListener questionsListener;


    public static CategoryFragment newInstance(String param1, String param2) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_category_fragment, container, false);

        // Not cancellable; it is closed either by the adapter's getItemCount once data is shown,
        // or by onCancelled when the read fails.
        progressDialog  = new ProgressDialog(getContext());
        progressDialog.setMessage("please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The listener's onDataChange calls initRecycler, which uses recyclerView, and that field
        // is assigned just below.
        upDateData();

        recyclerView=view.findViewById(R.id.recycler_view);

        // Purchase results come back through onActivityResult, which hands them to this processor;
        // a completed purchase then opens the category remembered in pos.
        bp = new BillingProcessor(getActivity(),"YOUR_LICENSE_KEY" , MERCHANT_ID, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
                showToast("onProductPurchased: " + productId);
                sendNext(pos);
            }
            @Override
            public void onBillingError(int errorCode, @Nullable Throwable error) {
                showToast("onBillingError: " + Integer.toString(errorCode));
            }
            @Override
            public void onBillingInitialized() {
                readyToPurchase = true;
            }
            @Override
            public void onPurchaseHistoryRestored() {
                showToast("onPurchaseHistoryRestored");
                for(String sku : bp.listOwnedProducts())
                    Log.d(LOG_TAG, "Owned Managed Product: " + sku);
                for(String sku : bp.listOwnedSubscriptions())
                    Log.d(LOG_TAG, "Owned Subscription: " + sku);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Value listeners stay attached until removed, so without this, later changes would keep
        // rebuilding an adapter for a view that is gone.
        myRef.removeEventListener(questionsListener);
        bp.release();
    }

    private void showToast(String message){

        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

    }

     public void upDateData(){

        FirebaseDatabase database=FirebaseDatabase.getInstance();
        myRef =database.getReference().child("Questions");

        questionsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String newStr;
                // A fresh map and a cleared key list on every change, so a repeated update
                // replaces the categories instead of appending duplicates.
                finalMap=new HashMap<>();
                categoryKeys.clear();

                // The node must be a map from category to child value; each child value is turned
                // into its toString form and parsed below.
                Map<String,Object> value = (Map<String, Object>) dataSnapshot.getValue();

                for (Map.Entry<String,Object> entry : value.entrySet()){

                    String key = entry.getKey();
                    String valu = String.valueOf(entry.getValue());

                    ArrayList<String> innerlist = new ArrayList<>();
                    // Drops the surrounding braces of a map's string form. For a child printing as
                    // {-a=How are you?, -b=Best trip?}, newStr is -a=How are you?, -b=Best trip?;
                    // the split on ", -" gives -a=How are you? and b=Best trip?, and cutting each
                    // at its first = keeps How are you? and Best trip?.
                    newStr= valu.substring(1, valu.length() - 1);

                    System.out.println("NewStr is *******  "+newStr);
                    String[] arr=newStr.split("\\, -");

                    for(int i=0;i<arr.length;i++){
                        String s2=arr[i];
                        // Limit 2 splits only at the first =, so an = inside the question text
                        // stays in the value; a part with no = has no arr2[1] and throws.
                        String[]arr2=s2.split("=", 2);
                        String subStr=arr2[1].trim();
                        innerlist.add(subStr);
                    }
                        categoryKeys.add(key);
                        finalMap.put(key, innerlist);
                }

                System.out.println(finalMap+"=="+finalMap);

                // Runs on every change, so each update swaps in a new adapter.
                initRecycler();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Failed to read value
                Log.w("Constraints", "Failed to read value.", databaseError.toException());
                // Needed here because no adapter is created on failure, so getItemCount would
                // never close the dialog.
                progressDialog.dismiss();
            }
        };
        myRef.addValueEventListener(questionsListener);
    }

    public void initRecycler(){

        mAdapter = new StoreAdapter(getActivity(),finalMap);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        mAdapter.notifyDataSetChanged();
        recyclerView.setNestedScrollingEnabled(false);


        // Positions are adapter rows; only rows 0, 1 and 2 are handled, and a tap on any other row
        // does nothing.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position){
                    case 0:
                        // pos is set just after launching the flow; the result arrives later
                        // through onActivityResult, so onProductPurchased sees this row.
                        bp.purchase(getActivity(), PRODUCT_ID);
                        pos=position;
                        break;
                    case 1:
                        // Row 1 needs no purchase and opens directly.
                        sendNext(position);
                        break;
                    case 2:
                        // Row 2 buys a different product id from row 0; like row 0, it opens only
                        // after the purchase completes.
                        bp.purchase(getActivity(),Ice_Breakers);
                        pos=position;
                        break;
                }
            }
        }));
    }

    /**
     * Looks up the category by position in categoryKeys and its questions in finalMap; pos must be
     * below categoryKeys.size() or get throws.
     */
    private void sendNext(int pos){
        IceBreakerFragment iceBreakerFragment = new IceBreakerFragment();
        String category=categoryKeys.get(pos);
        ArrayList<String> questions=finalMap.get(category);
        // getvalue stores these values in the new fragment's arguments, so it has to run before
        // the transaction adds the fragment.
        iceBreakerFragment.getvalue(category,questions,pos);

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.category, iceBreakerFragment);
        // The back-stack entry lets the back button return from the questions to this category
        // list.
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returns true for results that belong to the billing flow; any other
        // result goes to the normal handling.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    //StoreAdapter class for recyclerview

    class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.MyViewHolder> {
        ArrayList<String> keyList;
        ArrayList<ArrayList<String>> valueList;
        Map<String,ArrayList<String>> finalMap;
        private Context context;

        /**
         * Keeps a reference to the given map, not a copy, and derives the row labels from it at
         * bind time.
         */
        public StoreAdapter(Context context,Map<String,ArrayList<String>>finalMap) {
            this.context = context;
            this.finalMap=finalMap;
        }

        @Override
        public StoreAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
            // create a new view
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.category_item, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(StoreAdapter.MyViewHolder holder,
                                     int position) {

            // Every row gets the unlocked icon, whether or not it is a paid row.
            holder.lock_unlock.setImageResource(R.drawable.unlock);

            // Rebuilt on every bind from the map's entry order, so the label at a position is the
            // position-th key as the map iterates; only the key is shown.
            keyList=new ArrayList<>();
            valueList=new ArrayList<>();

            for(Map.Entry<String,ArrayList<String> > entry : finalMap.entrySet()){
                keyList.add(entry.getKey());
                valueList.add(entry.getValue());
            }

            holder.main_category.setText(keyList.get(position));

        }

        // inner class to hold a reference to each item of RecyclerView
        class MyViewHolder extends RecyclerView.ViewHolder{

            public TextView main_category;
            public ImageView lock_unlock;
            public View layout_view;

            public MyViewHolder(View itemView) {
                super(itemView);
                layout_view=itemView.findViewById(R.id.category_item);
                main_category=itemView.findViewById(R.id.main_category);
                // The font is loaded from assets for each holder created; getContext() here
                // resolves to the enclosing fragment's.
                Typeface face= Typeface.createFromAsset(getContext().getAssets(),"fonts/handwritten.ttf");
                main_category.setTypeface(face);
                lock_unlock=itemView.findViewById(R.id.lock_unlock);
            }
        }
        @Override
        public int getItemCount() {
            // RecyclerView asks for the count once the adapter is attached, and that is what
            // closes the loading dialog.
            progressDialog.dismiss();
            // One row per category.
            return finalMap.size();
        }
    }
}
