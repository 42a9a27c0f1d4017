/*
 * JCE struct for a request carrying uid, xg_token, plat, wid and token_type. readFrom and writeTo
 * map each field to a fixed numeric tag (0, 1, 3, 4 and 5, with tag 2 not used), so both ends of
 * the link must agree on these numbers.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorXgToken;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 采集TOKEN请求
 */
public final class SCollectUserTokenReq extends JceStruct {

    static int cache_token_type;

    public long uid = 0;

    public String xg_token = "";

    public int plat = 0;

    public long wid = 0;

    public int token_type = 0;

    public SCollectUserTokenReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes false, so it is optional. A missing numeric tag does not throw, and the
        // field keeps the value passed in, which is its current value.
        this.uid = jceInputStream.read(this.uid, 0, false);
        this.xg_token = jceInputStream.readString(1, false);
        this.plat = jceInputStream.read(this.plat, 3, false);
        this.wid = jceInputStream.read(this.wid, 4, false);
        this.token_type = jceInputStream.read(this.token_type, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.uid, 0);
        // A null xg_token is left out of the stream, so tag 1 is absent from the output.
        if (null != this.xg_token) {
            jceOutputStream.write(this.xg_token, 1);
        }
        jceOutputStream.write(this.plat, 3);
        jceOutputStream.write(this.wid, 4);
        jceOutputStream.write(this.token_type, 5);
    }

    public SCollectUserTokenReq(long uid, String xg_token, int plat, long wid, int token_type) {
        this.uid = uid;
        this.xg_token = xg_token;
        this.plat = plat;
        this.wid = wid;
        this.token_type = token_type;
    }
}
