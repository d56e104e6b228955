/*
 * Wraps a single string value so it can travel in a Parcel. CREATOR is what MainCategoties uses to
 * rebuild its typed list of these objects.
 */
package pelvero.com.conversation_shaker.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class SubCategories implements Parcelable {
   String subvalue;


    public SubCategories(String subvalue) {
        this.subvalue = subvalue;
    }

    protected SubCategories(Parcel in) {

        // Reads the one string that writeToParcel writes, so the two must stay in step if fields
        // are added.
        subvalue =in.readString();

            }

    public static final Creator<SubCategories> CREATOR = new Creator<SubCategories>() {
        @Override
        public SubCategories createFromParcel(Parcel in) {
            return new SubCategories(in);
        }

        @Override
        public SubCategories[] newArray(int size) {
            return new SubCategories[size];
        }
    };

    public String getSubvalue() {
        return subvalue;
    }

    public void setSubvalue(String subvalue) {
        this.subvalue = subvalue;
    }


    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(subvalue);

    }
}
