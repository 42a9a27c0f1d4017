/*
 * Checks that WupTool encodes protocol structs to bytes and decodes them back to equal values. It
 * also checks that bad or empty input gives null. A third case has unpackAttribute read one named
 * value out of a buffer built by PushDataEncoder.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.jce.wup.codec.PushDataEncoder;

import com.qq.taf.jce.JceOutputStream;
import com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand.SGetSplashConfigRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand.SReportCmdResultReq;
import com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand.SSplashConfigItem;
import com.tencent.qqlivebroadcast.component.model.StartLiveRsp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WupToolTest {

    @Test
    public void requestAndReplyComeBackEqual() {
        HashMap<String, String> ext = new HashMap<>();
        // A non-ASCII text value checks that strings survive the round trip.
        ext.put("reason", "\u8d85\u65f6");
        SReportCmdResultReq req = new SReportCmdResultReq(70000L, 2, ext, -1);
        // The decoded request must equal the original field by field, map included.
        assertEquals(req, WupTool.decodeWup(SReportCmdResultReq.class, WupTool.encodeWup(req)));

        ArrayList<SSplashConfigItem> items = new ArrayList<>();
        items.add(new SSplashConfigItem("{\"pic\":\"a.png\"}", 1600000000L, 9999999999L));
        // An empty string and a negative time check edge values inside a list element.
        items.add(new SSplashConfigItem("", -5L, 0L));
        SGetSplashConfigRsp rsp = new SGetSplashConfigRsp(items, 42L);
        SGetSplashConfigRsp back = WupTool.decodeWup(SGetSplashConfigRsp.class, WupTool.encodeWup(rsp));
        assertEquals(rsp, back);
        // 9999999999 does not fit in an int, so this checks that the long field is kept in full.
        assertEquals(9999999999L, back.vec_config.get(0).end_tm);
    }

    @Test
    public void aReplyMissingARequiredFieldOrEmptyDecodesToNull() {
        // StartLiveRsp requires tags 0 to 4; this one stops after the error code and message
        JceOutputStream os = new JceOutputStream();
        // The message field is written as UTF-8 text.
        os.setServerEncoding("UTF-8");
        os.write(0, 0);
        os.write("ok", 1);
        // Tags 2 to 4 are missing, so decoding fails and decodeWup returns null instead of
        // throwing.
        assertNull(WupTool.decodeWup(StartLiveRsp.class, os.toByteArray()));
        // Empty input also gives null.
        assertNull(WupTool.decodeWup(StartLiveRsp.class, new byte[0]));
        assertNull(WupTool.encodeWup(null));
    }

    @Test
    public void unpackAttributeFindsTheNamedValueOnly() {
        PushDataEncoder encoder = new PushDataEncoder();
        encoder.setEncoding("UTF-8");
        encoder.put("data", "{\"cmd\":1}");
        encoder.put("seq", 7);
        byte[] buffer = encoder.encode();

        assertEquals("{\"cmd\":1}", WupTool.unpackAttribute("data", buffer));
        // Values come back with the type they were written with: the string, and the integer 7.
        assertEquals(7, WupTool.unpackAttribute("seq", buffer));
        // A name that was never put gives null.
        assertNull(WupTool.unpackAttribute("", buffer));
        // Three bytes that are not an encoded buffer give null rather than an exception.
        assertNull(WupTool.unpackAttribute("data", new byte[] {1, 2, 3}));
    }
}
