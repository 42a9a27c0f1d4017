/*
 * Response with one string at JCE tag 0, written only when not null and read back by tag alone.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetUserMedalRsp extends JceStruct {
    public String dummy = "";

    public SSetUserMedalRsp() {
    }

    @Override
    public void readFrom(JceInputStream protocolReader) {
        this.dummy = protocolReader.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream protocolWriter) {
        // A null value yields output with no fields, which readFrom accepts since tag 0 is read as
        // optional.
        String dummy = this.dummy;
        if (dummy != null) {
            protocolWriter.write(dummy, 0);
        }
    }

    public SSetUserMedalRsp(String dummy) {
        this.dummy = dummy;
    }
}
