package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * One int under number 0, always written, the same shape as SGetQGCTeamGiftCountReq.
 */
public final class SGetRechargeListReq extends g_2 {
    public int tt = 0;

    public SGetRechargeListReq() {
    }

    public SGetRechargeListReq(int tt) {
        this.tt = tt;
    }

    @Override
    public void readFrom(e_2 jceInputStream) {
        this.tt = jceInputStream.a(this.tt, 0, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        jceOutputStream.a(this.tt, 0);
    }
}
