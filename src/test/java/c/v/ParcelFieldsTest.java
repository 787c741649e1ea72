/*
 * Makes a sequence of calls on one b over a Parcel, rewinds, and checks the values a second b over
 * the same Parcel returns.
 */
package c.v;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelFieldsTest {
    @Test
    public void fieldsAreReadBackByIdSkippingTheOthers() {
        Parcel parcel = Parcel.obtain();
        b out = new b(parcel);
        out.p(1);
        out.t(42);
        out.p(2);
        out.v("two");
        out.r(new byte[]{7, 8, 9});
        out.p(5);
        out.q(true);
        out.a();
        // Without rewinding, the reading b would start after the last written byte.
        parcel.setDataPosition(0);

        b in = new b(parcel);
        assertTrue(in.i(2));
        assertEquals("two", in.n());
        assertArrayEquals(new byte[]{7, 8, 9}, in.g());
        assertFalse(in.i(3));
        assertTrue(in.i(5));
        assertTrue(in.f());
        // Returns the Parcel to the platform's pool; it must not be used afterwards.
        parcel.recycle();
    }
}
