package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Both balances are longs, at tags 0 and 1. With no reference fields, writeTo has no null checks
 * and always writes both.
 */
public final class SBankExchangeRsp extends g_2 {
    public long balance;
    public long diamond_balance;

    public SBankExchangeRsp() {
        this.balance = 0L;
        this.diamond_balance = 0L;
    }

    @Override
    public void readFrom(final e_2 tafInputStream) {
        this.balance = tafInputStream.a(this.balance, 0, false);
        this.diamond_balance = tafInputStream.a(this.diamond_balance, 1, false);
    }

    @Override
    public void writeTo(final f_2 tafOutputStream) {
        tafOutputStream.a(this.balance, 0);
        tafOutputStream.a(this.diamond_balance, 1);
    }

    public SBankExchangeRsp(final long balance, final long diamond_balance) {
        this.balance = 0L;
        this.diamond_balance = 0L;
        this.balance = balance;
        this.diamond_balance = diamond_balance;
    }
}
