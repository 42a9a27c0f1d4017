package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SSetLiveLocationReq extends g_2 {

    public static final String WNS_COMMAND = "SSetLiveLocation";
    private static final long serialVersionUID = 0L;
    @i0
    public String live_ad_code = "";
    public int source = 0;

    public SSetLiveLocationReq() {
    }

    @Override
    public void readFrom(e_2 io) {
        this.live_ad_code = io.b(0, false);
        this.source = io.a(this.source, 1, false);
    }

    /**
     * live_ad_code is skipped only when null; source is always written, as 0 unless set.
     */
    @Override
    public void writeTo(f_2 os) {
        if (null != this.live_ad_code) {
            os.a(this.live_ad_code, 0);
        }
        os.a(this.source, 1);
    }

    /**
     * Leaves source at 0, which writeTo still sends.
     */
    public SSetLiveLocationReq(String live_ad_code) {
        this.live_ad_code = live_ad_code;
    }

    public SSetLiveLocationReq(String live_ad_code, int source) {
        this.live_ad_code = live_ad_code;
        this.source = source;
    }
}
