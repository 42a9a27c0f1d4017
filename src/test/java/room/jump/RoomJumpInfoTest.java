/*
 * Builds SLiveJumpInfo protocol objects and round-trips them through JCE bytes, the form a server
 * reply arrives in. It then checks what RoomJumpInfo.CREATOR.createFromJumpInfo derives from them:
 * the room style, show times parsed from the show_time_list JSON, and ext values. The first test
 * also writes the result to a Parcel and reads it back through createFromParcel.
 */
package room.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Parcel;

import com.qq.taf.jce.JceInputStream;
import com.tencent.jaltalor.component.common.protocol.JaltaLorPublicLiveBase.SLiveJumpInfo;
import com.tencent.jaltalor.component.common.protocol.JaltaLorPublicLiveBase.SShowTimeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomJumpInfoTest {

    /**
     * Writing with toByteArray and reading into a fresh object means the test sees only the fields
     * that survive the wire format.
     */
    private static SLiveJumpInfo decoded(SLiveJumpInfo sent) {
        SLiveJumpInfo received = new SLiveJumpInfo();
        received.readFrom(new JceInputStream(sent.toByteArray()));
        return received;
    }

    @Test
    public void jumpInfoFromTheServerGivesStyleShowTimesAndExtAndSurvivesAParcel() {
        HashMap<String, String> ext = new HashMap<>();
        ext.put(RoomJumpInfo.IS_PAY, "1");
        String showTimes = "{\"show_time_list\":[{\"id\":7,\"vid\":\"v7\",\"hv_direction\":2}]}";
        // Show-time type 1 with one list entry should yield one show time: sid 7, vid "v7",
        // direction 2.
        SLiveJumpInfo sent = new SLiveJumpInfo(3, new SShowTimeInfo(1, showTimes), "", ext);

        RoomJumpInfo info = RoomJumpInfo.CREATOR.createFromJumpInfo(decoded(sent));
        assertEquals(3, info.getRoomStyle());
        assertEquals(7, info.getShowTimes().get(0).getSid());
        assertEquals(2, info.getShowTimes().get(0).getDirection());
        assertEquals("1", info.getJumpExtValue(RoomJumpInfo.IS_PAY));

        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at the end of the data, so it must be reset to 0
        // before reading.
        parcel.setDataPosition(0);
        RoomJumpInfo back = RoomJumpInfo.CREATOR.createFromParcel(parcel);
        assertEquals("v7", back.getShowTimes().get(0).getVid());
        // A key missing from ext reads back as the empty string, not null.
        assertEquals("", back.getJumpExtValue("missing"));
    }

    @Test
    public void showTimeTypeZeroOrAMissingListGivesNoShowTimes() {
        // Show-time type 0 gives null show times even though the list holds an entry.
        SLiveJumpInfo none = new SLiveJumpInfo(1, new SShowTimeInfo(0, "{\"show_time_list\":[{}]}"), "", null);
        assertNull(RoomJumpInfo.CREATOR.createFromJumpInfo(decoded(none)).getShowTimes());

        // With type 1 but no show_time_list key, show times are also null, while the room style
        // still comes through.
        SLiveJumpInfo bad = new SLiveJumpInfo(1, new SShowTimeInfo(1, "{}"), "", null);
        RoomJumpInfo info = RoomJumpInfo.CREATOR.createFromJumpInfo(decoded(bad));
        assertNull(info.getShowTimes());
        assertEquals(1, info.getRoomStyle());
    }
}
