package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Add-admin request naming an anchor and a user id. Both longs are always written, at indices 0
 * and 1.
 */
public final class SLiveAddAdminReq extends g_2 {
    private static final long serialVersionUID = 0L;
    public static final String WNS_COMMAND = "SLiveAddAdmin";

    public long anchor_id;
    public long uid;

    public SLiveAddAdminReq() {
        this.anchor_id = 0;
        this.uid = 0;
    }

    @Override
    public void readFrom(e_2 tafinputreader) {
        this.anchor_id = tafinputreader.a(this.anchor_id, 0, false);
        this.uid = tafinputreader.a(this.uid, 1, false);
    }

    @Override
    public void writeTo(f_2 tafoutputwriter) {
        tafoutputwriter.a(this.anchor_id, 0);
        tafoutputwriter.a(this.uid, 1);
    }

    /**
     * uid stays 0 when only anchor_id is given.
     */
    public SLiveAddAdminReq(long anchor_id) {
        this.anchor_id = 0;
        this.uid = 0;
        this.anchor_id = anchor_id;
    }

    public SLiveAddAdminReq(long anchor_id, long uid) {
        this.anchor_id = 0;
        this.uid = 0;
        this.anchor_id = anchor_id;
        this.uid = uid;
    }
}
