/*
 * Encodes and decodes only the int tt: writeTo always emits it under JCE tag 0, and readFrom reads
 * that tag back, keeping the current value if it is absent.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetQGCTeamGiftCountReq extends JceStruct {
    public int tt = 0;

    public SGetQGCTeamGiftCountReq() {
    }

    public SGetQGCTeamGiftCountReq(int tt) {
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
