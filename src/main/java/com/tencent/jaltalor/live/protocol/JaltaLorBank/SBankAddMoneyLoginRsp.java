package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Single-field response. balance uses tag 0 both when read and when written.
 */
public final class SBankAddMoneyLoginRsp extends g_2 {
    public long balance;

    public SBankAddMoneyLoginRsp() {
        this.balance = 0L;
    }

    @Override
    public void readFrom(final e_2 tafInputStream) {
        this.balance = tafInputStream.a(this.balance, 0, false);
    }

    @Override
    public void writeTo(final f_2 tafOutputStream) {
        // Always written, so a zero balance is still emitted.
        tafOutputStream.a(this.balance, 0);
    }

    public SBankAddMoneyLoginRsp(final long balance) {
        this.balance = 0L;
        this.balance = balance;
    }
}
