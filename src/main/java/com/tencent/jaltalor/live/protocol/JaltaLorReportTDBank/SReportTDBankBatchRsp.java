/*
 * Holds a batch report reply: an int result at tag 0 and an errmsg string at tag 1, both written
 * and read in that order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorReportTDBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * TDBank批量上报回包
 *
 */
public final class SReportTDBankBatchRsp extends JceStruct {
    public int result = 0;
    public String errmsg = "";

    public SReportTDBankBatchRsp() {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are marked required, so a reply missing either one is a decode error instead
        // of falling back to defaults.
        result = jceInputStream.read(result, 0, true);
        errmsg = jceInputStream.readString(1, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(result, 0);
        jceOutputStream.write(errmsg, 1);
    }

    public SReportTDBankBatchRsp(int result, String errmsg) {
        this.result = result;
        this.errmsg = errmsg;
    }
}
