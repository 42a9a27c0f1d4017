/*
 * Response struct returning one long, anchor_uid, under JCE tag 0. writeTo always emits it, and
 * readFrom keeps the current value when the tag is absent, so an empty message yields 0 on a new
 * instance.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetJumpLiveRoomInfoRsp extends JceStruct {
    public long anchor_uid = 0;

    public SGetJumpLiveRoomInfoRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.anchor_uid = inputStream.read(this.anchor_uid, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.anchor_uid, 0);
    }

    public SGetJumpLiveRoomInfoRsp(long anchor_uid) {
        this.anchor_uid = anchor_uid;
    }
}
