package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Debit response with the balance at number 0 and the zone balance at 1.
 */
public final class SBankSubMoneyRsp extends g_2 {
    static SBankZoneBalance cache_zone_balance = new SBankZoneBalance();
    public long balance = 0L;
    public SBankZoneBalance zone_balance = null;

    public SBankSubMoneyRsp() {
    }

    @Override
    public void readFrom(e_2 inputStream) {
        this.balance = inputStream.a(this.balance, 0, false);
        this.zone_balance = (SBankZoneBalance) inputStream.b(cache_zone_balance, 1, false);
    }

    @Override
    public void writeTo(f_2 outputStream) {
        outputStream.a(this.balance, 0);
        // zone_balance defaults to null, so a default instance writes only balance.
        if (this.zone_balance != null) {
            outputStream.a(this.zone_balance, 1);
        }

    }

    public SBankSubMoneyRsp(long balance, SBankZoneBalance zone_balance) {
        this.balance = balance;
        this.zone_balance = zone_balance;
    }
}
