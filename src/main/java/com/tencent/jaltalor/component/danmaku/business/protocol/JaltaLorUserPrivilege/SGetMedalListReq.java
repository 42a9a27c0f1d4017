/*
 * Request struct carrying a user id and a ver_time long under JCE tags 0 and 1. Both are written
 * unconditionally and read back as optional fields that keep their current values when absent.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMedalListReq extends JceStruct {
    public long uid = 0;
    public long ver_time = 0;

    public SGetMedalListReq() {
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

    public SGetMedalListReq(long uid, long ver_time) {
        this.uid = uid;
        this.ver_time = ver_time;
    }
}
