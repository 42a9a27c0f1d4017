/*
 * Response struct whose only content is one string under JCE tag 0.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDelUserMedalRsp extends JceStruct {
    public String dummy = "";

    public SDelUserMedalRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.dummy = inputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // A null string is skipped rather than written, so the tag is absent on the wire and the
        // reader gets no value for it.
        if (this.dummy != null) {
            outputStream.write(this.dummy, 0);
        }

    }

    public SDelUserMedalRsp(String dummy) {
        this.dummy = dummy;
    }
}
