/*
 * Carries the anchor and user ids for a fans-guardian remind callback as two longs under tags 0
 * and 1. writeTo always emits both tags, and readFrom keeps the current values when either tag is
 * absent.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFansGuardianRemindCallBackReq extends JceStruct {
    public long anchor_id = 0;

    public long uid = 0;

    public SFansGuardianRemindCallBackReq() {
    }

    @Override
    public void readFrom(JceInputStream _os) {
        this.anchor_id = _os.read(this.anchor_id,0,false);
        this.uid = _os.read(this.uid,1,false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both ids are primitives, so they are always written, including when they are 0.
        _os.write(this.anchor_id,0);
        _os.write(this.uid,1);
    }

    public SFansGuardianRemindCallBackReq(long anchor_id, long uid) {
        this.anchor_id = anchor_id;
        this.uid = uid;
    }
}
