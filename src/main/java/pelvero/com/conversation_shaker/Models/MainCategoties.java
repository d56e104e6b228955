/*
 * Holds a category name, its list of string values and an optional list of SubCategories, and
 * carries them across Android Parcels. The Parcel constructor reads the fields in the same order
 * writeToParcel writes them (the name, then the string list, then the typed SubCategories list),
 * so the two must be changed together.
 */
package pelvero.com.conversation_shaker.Models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.stream.Stream;

public class MainCategoties extends ArrayList implements Parcelable {


    String test;
    ArrayList<String> testValue;
    ArrayList<SubCategories> subCategorylist;


    /**
     * Only the name and values are set here; subCategorylist stays null until setSubCategorylist
     * is called. testValue must be non-null because its size is logged.
     */
    public MainCategoties(String test,ArrayList<String> testValue) {
        this.test = test;
        this.testValue = testValue;
        Log.e("KEYMOdel =",test);
        Log.e("ValueMOdel =",testValue.size()+"");
    }


    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public ArrayList<String> getTestValue() {
        return testValue;
    }

    public void setTestValue(ArrayList<String> testValue) {
        this.testValue = testValue;
    }


    protected MainCategoties(Parcel in) {
        test = in.readString();
        testValue = in.createStringArrayList();
        // Rebuilds each element through SubCategories.CREATOR, which matches the writeTypedList
        // call in writeToParcel.
        subCategorylist = in.createTypedArrayList(SubCategories.CREATOR);
    }

    public static final Creator<MainCategoties> CREATOR = new Creator<MainCategoties>() {
        @Override
        public MainCategoties createFromParcel(Parcel in) {
            return new MainCategoties(in);
        }

        @Override
        public MainCategoties[] newArray(int size) {
            return new MainCategoties[size];
        }
    };


    public ArrayList<SubCategories> getSubCategorylist() {
        return subCategorylist;
    }

    public void setSubCategorylist(ArrayList<SubCategories> subCategorylist) {
        this.subCategorylist = subCategorylist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(test);
        parcel.writeStringList(testValue);
        parcel.writeTypedList(subCategorylist);
    }

    @Override
    public Stream stream() {
        return null;
    }
}
