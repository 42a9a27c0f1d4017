/*
 * Holds the reply to an HTTP request as a JCE struct with two long timings and a response body,
 * written under tags 0 to 2 and read back from the same tags.
 */
package com.tencent.qgame.component.common.protocol.JaltaLorSSO;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SHttpRsp extends JceStruct {
    public long delay_ms = 0;
    public long proc_time = 0;
    public String rsp_data = "";
    public SHttpRsp() {}

    public SHttpRsp(long delayMs, long procTime, String rspData) {
        this.delay_ms = delayMs;
        this.proc_time = procTime;
        this.rsp_data = rspData;
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.delay_ms = input.read(this.delay_ms, 0, false);
        this.proc_time = input.read(this.proc_time, 1, false);
        this.rsp_data = input.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.delay_ms, 0);
        output.write(this.proc_time, 1);
        // Only rsp_data can be null here; when it is, tag 2 is left out, while the two longs are
        // always written.
        String rspData = this.rsp_data;
        if (rspData != null) {
            output.write(rspData, 2);
        }
    }
}
