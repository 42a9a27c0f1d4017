/*
 * JCE response with a total balance at tag 0 and an optional single zone balance at tag 1, decoded
 * using cache_zone_balance as its type template. writeTo omits the zone balance when it is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBankSubMoneyRsp extends JceStruct {
    static SBankZoneBalance cache_zone_balance = new SBankZoneBalance();
    public long balance = 0L;
    public SBankZoneBalance zone_balance = null;

    public SBankSubMoneyRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.balance = inputStream.read(this.balance, 0, false);
        this.zone_balance = (SBankZoneBalance) inputStream.read(cache_zone_balance, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // The balance is primitive and always written, even when 0.
        outputStream.write(this.balance, 0);
        if (this.zone_balance != null) {
            outputStream.write(this.zone_balance, 1);
        }

    }

    public SBankSubMoneyRsp(long balance, SBankZoneBalance zone_balance) {
        this.balance = balance;
        this.zone_balance = zone_balance;
    }
}
