/*
 * JCE reply struct with one optional string at tag 0. writeTo leaves it out when it is null, so
 * the encoded form can be empty.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorXgToken;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDeleteTokenRsp extends JceStruct {

    public String empty = "";

    public SDeleteTokenRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The read is optional, so an incoming message without tag 0 does not throw.
        this.empty = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.empty) {
            jceOutputStream.write(this.empty, 0);
        }
    }

    public SDeleteTokenRsp(String empty) {
        this.empty = empty;
    }
}
