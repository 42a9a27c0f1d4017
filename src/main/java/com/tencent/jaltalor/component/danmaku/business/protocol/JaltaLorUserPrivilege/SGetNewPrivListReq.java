/*
 * Request struct with two longs, a user id under tag 0 and ver_time under tag 1. Each is written
 * every time, and each keeps its current value on read when its tag is missing, for example 0L on
 * a new object.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetNewPrivListReq extends JceStruct {
    public long uid = 0L;
    public long ver_time = 0L;

    public SGetNewPrivListReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.uid = inputStream.read(this.uid, 0, false);
        this.ver_time = inputStream.read(this.ver_time, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.uid, 0);
        outputStream.write(this.ver_time, 1);
    }

    public SGetNewPrivListReq(long uid, long ver_time) {
        this.uid = uid;
        this.ver_time = ver_time;
    }
}
