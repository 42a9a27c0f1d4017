/*
 * Request with an anchor_id long and a month int, encoded as JCE tags 0 and 1. Both fields are
 * primitives, so writeTo always emits both tags, and readFrom restores them from the same tags.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SOpenGuardianReq extends JceStruct {

    public long anchor_id = 0L;
    public int month = 0;

    public SOpenGuardianReq() {}

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        anchor_id = jceInputStream.read(anchor_id,0,false);
        month = jceInputStream.read(month,1,false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(anchor_id, 0);
        jceOutputStream.write(month, 1);
    }

    public SOpenGuardianReq(long anchor_id, int month) {
        this.anchor_id = anchor_id;
        this.month = month;
    }

}
