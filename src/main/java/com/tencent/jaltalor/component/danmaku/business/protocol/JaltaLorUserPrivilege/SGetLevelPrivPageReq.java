/*
 * Request struct pairing a user id under tag 0 with an integer level under tag 1. Both are always
 * written, and both are read optionally from the same tags, keeping their prior values when a tag
 * is missing.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetLevelPrivPageReq extends JceStruct {
    public long uid = 0L;
    public int level = 0;

    public SGetLevelPrivPageReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.uid = inputStream.read(this.uid, 0, false);
        this.level = inputStream.read(this.level, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.uid, 0);
        outputStream.write(this.level, 1);
    }

    public SGetLevelPrivPageReq(long uid, int level) {
        this.uid = uid;
        this.level = level;
    }
}
