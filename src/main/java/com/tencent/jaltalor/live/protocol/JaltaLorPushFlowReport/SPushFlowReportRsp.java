/*
 * Holds the push-flow report reply as one int, gap_sec, which both writeTo and readFrom encode at
 * JCE tag 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPushFlowReport;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 推流上报回包
 *
 */
public final class SPushFlowReportRsp extends JceStruct {
    public int gap_sec = 0;

    public SPushFlowReportRsp() {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The tag is optional. If it is absent, the current value is returned, so a fresh instance
        // keeps 0.
        gap_sec = jceInputStream.read(gap_sec, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(gap_sec, 0);
    }

    public SPushFlowReportRsp(int gap_sec) {
        this.gap_sec = gap_sec;
    }
}
