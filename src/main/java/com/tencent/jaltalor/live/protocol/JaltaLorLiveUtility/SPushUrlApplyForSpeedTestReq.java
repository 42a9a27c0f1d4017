package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SPushUrlApplyForSpeedTestReq extends g_2 {

    public static final String WNS_COMMAND = "SPushUrlApplyForSpeedTest";
    private static final long serialVersionUID = 0L;
    public int expect_duration = 0;

    public SPushUrlApplyForSpeedTestReq() {
    }

    @Override
    public void readFrom(e_2 io) {
        this.expect_duration = io.a(this.expect_duration, 0, false);
    }

    /**
     * The single int field is always written, so an unset expect_duration is sent as 0.
     */
    @Override
    public void writeTo(f_2 os) {
        os.a(this.expect_duration, 0);
    }

    public SPushUrlApplyForSpeedTestReq(int expect_duration) {
        this.expect_duration = expect_duration;
    }
}
