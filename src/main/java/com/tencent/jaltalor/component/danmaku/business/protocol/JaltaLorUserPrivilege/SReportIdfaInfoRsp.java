/*
 * Response with a single string at JCE tag 0, written only when it is not null and read back by
 * tag.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportIdfaInfoRsp extends JceStruct {
    public String empty = "";

    public SReportIdfaInfoRsp() {
    }

    @Override
    public void readFrom(JceInputStream protocolReader) {
        this.empty = protocolReader.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream protocolWriter) {
        // With a null value nothing is written, leaving an empty struct body.
        String empty = this.empty;
        if (empty != null) {
            protocolWriter.write(empty, 0);
        }
    }

    public SReportIdfaInfoRsp(String empty) {
        this.empty = empty;
    }
}
