/*
 * Request struct with only a user id, written and read under JCE tag 0. A missing tag on read
 * leaves uid unchanged, which is 0 on a new object.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetJumpLiveRoomInfoReq extends JceStruct {
    public long uid = 0;

    public SGetJumpLiveRoomInfoReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.uid = inputStream.read(this.uid, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.uid, 0);
    }

    public SGetJumpLiveRoomInfoReq(long uid) {
        this.uid = uid;
    }
}
