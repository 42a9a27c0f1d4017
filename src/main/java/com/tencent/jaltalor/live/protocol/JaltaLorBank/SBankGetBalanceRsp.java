package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * money and diamond are longs at tags 0 and 1, both always written. diamond here is a long, while
 * SBankExchangeItem.diamond is an int.
 */
public final class SBankGetBalanceRsp extends g_2 {
    public long money;
    public long diamond;

    public SBankGetBalanceRsp() {
        this.money = 0L;
        this.diamond = 0L;
    }

    @Override
    public void readFrom(final e_2 tafInputStream) {
        this.money = tafInputStream.a(this.money, 0, false);
        this.diamond = tafInputStream.a(this.diamond, 1, false);
    }

    @Override
    public void writeTo(final f_2 tafOutputStream) {
        tafOutputStream.a(this.money, 0);
        tafOutputStream.a(this.diamond, 1);
    }

    public SBankGetBalanceRsp(final long money, final long diamond) {
        this.money = 0L;
        this.diamond = 0L;
        this.money = money;
        this.diamond = diamond;
    }
}
