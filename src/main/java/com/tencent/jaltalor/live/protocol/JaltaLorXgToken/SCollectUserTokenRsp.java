/*
 * JCE reply struct holding a single string at tag 0, which is read as optional and written only
 * when it is not null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorXgToken;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 采集TOKEN响应
 */
public final class SCollectUserTokenRsp extends JceStruct {

    public String empty = "";

    public SCollectUserTokenRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.empty = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Because null is skipped, a reply built with a null string encodes to no fields at all.
        if (null != this.empty) {
            jceOutputStream.write(this.empty, 0);
        }
    }

    public SCollectUserTokenRsp(String empty) {
        this.empty = empty;
    }
}
