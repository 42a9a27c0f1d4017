/*
 * JCE reply struct carrying one string at tag 0, which is read as optional and written only when
 * it is not null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorXgToken;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 应用登出后删除当前UID对应的TOKEN
 */
public final class SLogOutRsp extends JceStruct {

    public String empty = "";

    public SLogOutRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.empty = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // This guard means a null string produces no tag 0 in the output.
        if (null != this.empty) {
            jceOutputStream.write(this.empty, 0);
        }
    }

    public SLogOutRsp(String empty) {
        this.empty = empty;
    }
}
