/*
 * Request struct holding a user id under tag 0 and an integer source under tag 1. Both are always
 * written and optionally read, so a missing tag leaves that field at its prior value.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMyMedalReq extends JceStruct {
    public long uid = 0;
    public int source = 0;

    public SGetMyMedalReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.uid = inputStream.read(this.uid, 0, false);
        this.source = inputStream.read(this.source, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.uid, 0);
        outputStream.write(this.source, 1);
    }

    public SGetMyMedalReq(long uid, int source) {
        this.uid = uid;
        this.source = source;
    }
}
