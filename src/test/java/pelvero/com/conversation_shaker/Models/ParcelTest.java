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
        new MainCategoties("Deep Talk", new ArrayList<>(Arrays.asList("First?"))).writeToParcel(parcel, 0);
        new SubCategories("Childhood").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("Deep Talk", MainCategoties.CREATOR.createFromParcel(parcel).getTest());
        assertEquals("Childhood", SubCategories.CREATOR.createFromParcel(parcel).getSubvalue());
        parcel.recycle();
    }
}
