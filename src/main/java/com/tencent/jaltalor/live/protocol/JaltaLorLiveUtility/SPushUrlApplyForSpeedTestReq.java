/*
 * Request holding one int, expect_duration, at JCE tag 0, sent under the WNS_COMMAND name; writeTo
 * sends it unconditionally, so a default instance sends 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPushUrlApplyForSpeedTestReq extends JceStruct {

    public static final String WNS_COMMAND = "SPushUrlApplyForSpeedTest";
    private static final long serialVersionUID = 0L;
    public int expect_duration = 0;

    public SPushUrlApplyForSpeedTestReq() {
    }

    @Override
    public void readFrom(JceInputStream io) {
        // A missing tag leaves the field at its current value rather than failing.
        this.expect_duration = io.read(this.expect_duration, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.expect_duration, 0);
    }

    public SPushUrlApplyForSpeedTestReq(int expect_duration) {
        this.expect_duration = expect_duration;
    }
}
