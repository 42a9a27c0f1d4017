package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * balance at tag 0 is always written. zone_balance at tag 1 is written only when it is non-null.
 */
public final class SBankAddMoneyRsp extends g_2 {
    static SBankZoneBalance cache_zone_balance;
    public long balance;
    public SBankZoneBalance zone_balance;

    public SBankAddMoneyRsp() {
        this.balance = 0L;
        this.zone_balance = null;
    }

    @Override
    public void readFrom(final e_2 tafInputStream) {
        this.balance = tafInputStream.a(this.balance, 0, false);
        this.zone_balance = (SBankZoneBalance) tafInputStream.b(SBankAddMoneyRsp.cache_zone_balance, 1, false);
    }

    @Override
    public void writeTo(final f_2 tafOutputStream) {
        tafOutputStream.a(this.balance, 0);
        if (this.zone_balance != null) {
            tafOutputStream.a(this.zone_balance, 1);
        }
    }

    public SBankAddMoneyRsp(final long balance, final SBankZoneBalance zone_balance) {
        this.balance = 0L;
        this.zone_balance = null;
        this.balance = balance;
        this.zone_balance = zone_balance;
    }

    static {
        // Created once at class load and shared by every readFrom call.
        cache_zone_balance = new SBankZoneBalance();
    }
}
