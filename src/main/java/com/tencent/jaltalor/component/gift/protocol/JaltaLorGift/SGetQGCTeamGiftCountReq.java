package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * A single int field under number 0. It is always written, even when left at its default of 0.
 */
public final class SGetQGCTeamGiftCountReq extends g_2 {
    public int tt = 0;

    public SGetQGCTeamGiftCountReq() {
    }

    public SGetQGCTeamGiftCountReq(int tt) {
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
