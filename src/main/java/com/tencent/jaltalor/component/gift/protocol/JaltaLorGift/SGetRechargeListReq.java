/*
 * Encodes and decodes only the int tt: writeTo always writes it under JCE tag 0, and readFrom
 * reads it back from that tag with the current value as fallback.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetRechargeListReq extends JceStruct {
    public int tt = 0;

    public SGetRechargeListReq() {
    }

    public SGetRechargeListReq(int tt) {
        this.tt = tt;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.tt = jceInputStream.read(this.tt, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.tt, 0);
    }
}
