/*
 * Holds the connection-report reply: a string at tag 0 and report_gap at tag 1, written and read
 * in matching tag order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQosFiveGSpeed;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 上报连接的IP端口回包
 *
 */
public final class SReportConnectInfoRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    @Nullable
    public String dumy = "";

    /**
     * Starts at 300, and readFrom passes it as the fallback, so a reply without tag 1 yields
     * report_gap 300.
     */
    public int report_gap = 300;

    public SReportConnectInfoRsp() {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        dumy = jceInputStream.readString(0, false);
        report_gap = jceInputStream.read(report_gap, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null dumy skips tag 0, while tag 1 is still written.
        if (dumy != null) {
            jceOutputStream.write(dumy, 0);
        }
        jceOutputStream.write(report_gap, 1);
    }

    public SReportConnectInfoRsp(String dumy) {
        this.dumy = dumy;
    }

    public SReportConnectInfoRsp(String dumy, int report_gap) {
        this.dumy = dumy;
        this.report_gap = report_gap;
    }
}
