/*
 * Checks LoginState's Parcelable round trip and its setters. The constructor's last argument is a
 * three-part array whose parts land in ticket, ipAddr and pwd, while the tgt argument lands in
 * tgt. The setters ignore empty input, and setTriple takes effect only when all three parts are
 * non-empty.
 */
package l.a.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginStateTest {

    @Test
    public void parcelRoundTripKeepsEveryFieldThroughTheCreator() {
        LoginState state = new LoginState(42L, new byte[]{1}, new byte[]{2}, new byte[]{3}, new byte[]{4},
                new byte[][]{{5}, {6}, {7}});
        state.setSalt(new byte[]{8});
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinds the parcel so the creator reads from the first written value.
        parcel.setDataPosition(0);

        LoginState back = LoginState.CREATOR.createFromParcel(parcel);
        assertEquals(42L, back.time);
        assertArrayEquals(new byte[]{1}, back.tgt);
        assertArrayEquals(new byte[]{5}, back.ticket);
        assertArrayEquals(new byte[]{6}, back.ipAddr);
        assertArrayEquals(new byte[]{7}, back.pwd);
        assertArrayEquals(new byte[]{8}, back.salt);
        // newArray must return an array of the requested length.
        assertEquals(3, LoginState.CREATOR.newArray(3).length);
        parcel.recycle();
    }

    @Test
    public void settersIgnoreEmptyValuesAndTriplesNeedThreeFilledParts() {
        // A one-part triple is not taken, so ticket is left as an empty array, not null.
        LoginState state = new LoginState(1L, new byte[]{1}, null, null, null, new byte[][]{{5}});
        assertEquals(0, state.ticket.length);
        // An empty array leaves the existing tgt in place.
        state.setTgt(new byte[0]);
        assertArrayEquals(new byte[]{1}, state.tgt);
        // The middle part is empty, so the whole triple is ignored and ticket stays empty.
        state.setTriple(new byte[][]{{9}, {}, {9}});
        assertEquals(0, state.ticket.length);
        state.setTriple(new byte[][]{{9}, {8}, {7}});
        assertArrayEquals(new byte[]{8}, state.ipAddr);
    }
}
