/*
 * JCE request struct of three numbers: uid at tag 0, plat at tag 1 and wid at tag 2.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorXgToken;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 *
 应用登出后删除当前UID对应的TOKEN
 */
public final class SLogOutReq extends JceStruct {

    public long uid = 0;

    public int plat = 0;

    public long wid = 0;

    public SLogOutReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // These are optional reads, so an absent tag leaves its field unchanged instead of
        // throwing.
        this.uid = jceInputStream.read(this.uid, 0, false);
        this.plat = jceInputStream.read(this.plat, 1, false);
        this.wid = jceInputStream.read(this.wid, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // All fields are primitives, so no null checks are needed and every tag is always written.
        jceOutputStream.write(this.uid, 0);
        jceOutputStream.write(this.plat, 1);
        jceOutputStream.write(this.wid, 2);
    }

    public SLogOutReq(long uid, int plat, long wid) {
        this.uid = uid;
        this.plat = plat;
        this.wid = wid;
    }
}
