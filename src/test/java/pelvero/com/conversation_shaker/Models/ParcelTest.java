/*
 * Writes a MainCategoties with one question and one subcategory to a Parcel, reads it back through
 * CREATOR, and checks that the name, the question list and the subcategory name survive.
 */
package pelvero.com.conversation_shaker.Models;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    @Test
    public void eachModelComesBackWithWhatItWrote() {
        Parcel parcel = Parcel.obtain();
        MainCategoties category = new MainCategoties("Deep Talk", new ArrayList<>(Arrays.asList("First?")));
        category.setSubCategorylist(new ArrayList<>(Arrays.asList(new SubCategories("Childhood"))));
        category.writeToParcel(parcel, 0);
        // Rewinds the parcel so that createFromParcel reads from the start of what writeToParcel
        // wrote, not from past its end.
        parcel.setDataPosition(0);
        MainCategoties back = MainCategoties.CREATOR.createFromParcel(parcel);
        assertEquals("Deep Talk", back.getTest());
        assertEquals(Arrays.asList("First?"), back.getTestValue());
        assertEquals("Childhood", back.getSubCategorylist().get(0).getSubvalue());
        // Returns the parcel to the pool after the checks.
        parcel.recycle();
    }
}
