package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetBalanceRsp extends g_2 {
    private static final long serialVersionUID = 0;
    /**
     * Starts at -1, as in SBuyGiftsRsp, and is always written, so an unset balance goes out as -1.
     */
    public long balance = -1L;

    public SGetBalanceRsp() {
    }

    public SGetBalanceRsp(long balance) {
        this.balance = balance;
    }

    @Override
    public void readFrom(e_2 reader) {
        this.balance = reader.a(this.balance, 0, false);
    }

    @Override
    public void writeTo(f_2 writer) {
        writer.a(this.balance, 0);
    }
}
