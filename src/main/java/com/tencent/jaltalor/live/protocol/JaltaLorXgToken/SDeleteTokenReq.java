/*
 * JCE request struct carrying token at tag 0, plat at tag 1 and token_type at tag 2. readFrom and
 * writeTo must keep the same tag numbers so the two ends can still read each other.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorXgToken;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 根据token、platform和token_type来删除对应的TOKEN
 */
public final class SDeleteTokenReq extends JceStruct {

    static int cache_token_type;

    public String token = "";

    public int plat = 0;

    public int token_type = 0;

    public SDeleteTokenReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // All three reads pass false, so missing tags do not throw. In that case plat and
        // token_type keep their current values.
        this.token = jceInputStream.readString(0, false);
        this.plat = jceInputStream.read(this.plat, 1, false);
        this.token_type = jceInputStream.read(this.token_type, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.token) {
            jceOutputStream.write(this.token, 0);
        }
        jceOutputStream.write(this.plat, 1);
        jceOutputStream.write(this.token_type, 2);
    }

    public SDeleteTokenReq(String token, int plat, int token_type) {
        this.token = token;
        this.plat = plat;
        this.token_type = token_type;
    }
}
