/*
 * Response with one message string at JCE tag 0; writeTo emits it only when not null, and readFrom
 * takes whatever the stream holds at that tag.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportSignMedalRsp extends JceStruct {
    public String msg = "";

    public SReportSignMedalRsp() {
    }

    @Override
    public void readFrom(JceInputStream protocolReader) {
        this.msg = protocolReader.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream protocolWriter) {
        // Reading through a local copy keeps the null check and the write on the same reference.
        String msg = this.msg;
        if (msg != null) {
            protocolWriter.write(msg, 0);
        }
    }

    public SReportSignMedalRsp(String msg) {
        this.msg = msg;
    }
}
