/*
 * Request message of two longs, uid at JCE tag 0 and ver_time at tag 1; both are always written
 * and are read back with their current values as defaults.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPrivListReq extends JceStruct {
    public long uid = 0;

    public long ver_time = 0;

    public SGetPrivListReq() {}

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.uid = jceInputStream.read(this.uid, 0, false);
        this.ver_time = jceInputStream.read(this.ver_time, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // These tag numbers must match readFrom and the peer.
        jceOutputStream.write(this.uid, 0);
        jceOutputStream.write(this.ver_time, 1);
    }

    public SGetPrivListReq(long trace_uid, long trace_ver_time) {
        this.uid = trace_uid;
        this.ver_time = trace_ver_time;
    }
}
