package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * The only field is tt at tag 0. It is always written, even when zero.
 */
public final class SBankGetRechargeGiftListReq extends g_2 {
    public int tt;

    public SBankGetRechargeGiftListReq() {
        this.tt = 0;
    }

    @Override
    public void readFrom(final e_2 tafInputStream) {
        this.tt = tafInputStream.a(this.tt, 0, false);
    }

    @Override
    public void writeTo(final f_2 tafOutputStream) {
        tafOutputStream.a(this.tt, 0);
    }

    public SBankGetRechargeGiftListReq(final int tt) {
        this.tt = 0;
        this.tt = tt;
    }
}
