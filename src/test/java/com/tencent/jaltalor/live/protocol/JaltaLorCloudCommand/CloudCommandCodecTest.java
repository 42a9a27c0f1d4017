package com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.qq.taf.jce.JceInputStream;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CloudCommandCodecTest {

    private static <T extends com.qq.taf.jce.JceStruct> T decode(T empty, byte[] bytes) {
        empty.readFrom(new JceInputStream(bytes));
        return empty;
    }

    @Test
    public void splashConfigWithNestedItemsReadsBackEqual() {
        ArrayList<SSplashConfigItem> items = new ArrayList<>();
        items.add(new SSplashConfigItem("{\"pic\":\"a.png\"}", 1600000000L, 0L));
        items.add(new SSplashConfigItem("", -5L, 9999999999L));
        SGetSplashConfigRsp rsp = new SGetSplashConfigRsp(items, 42L);

        SGetSplashConfigRsp back = decode(new SGetSplashConfigRsp(), rsp.toByteArray());

        assertEquals(rsp, back);
        assertEquals(9999999999L, back.vec_config.get(1).end_tm);
    }

    @Test
    public void reportWithMapReadsBackAndAbsentListStaysNull() {
        Map<String, String> ext = new HashMap<>();
        ext.put("cost", "12");
        ext.put("reason", "\u8d85\u65f6");
        SReportCmdResultReq req = new SReportCmdResultReq(70000L, 2, ext, -1);

        assertEquals(req, decode(new SReportCmdResultReq(), req.toByteArray()));

        // vec_config is skipped when null, so a reader finds only the version
        SGetSplashConfigRsp empty = decode(new SGetSplashConfigRsp(), new SGetSplashConfigRsp(null, 3L).toByteArray());
        assertNull(empty.vec_config);
        assertEquals(3L, empty.version_num);
    }
}
