/*
 * Encodes a response as a JCE struct: a long balance at tag 0 and a nested SBankZoneBalance at tag
 * 1. Tag 1 is decoded with the static cache_zone_balance template built in the static block.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBankAddMoneyRsp extends JceStruct {
    static SBankZoneBalance cache_zone_balance;
    public long balance;
    public SBankZoneBalance zone_balance;

    public SBankAddMoneyRsp() {
        this.balance = 0L;
        this.zone_balance = null;
    }

    @Override
    public void readFrom(final JceInputStream tafInputStream) {
        this.balance = tafInputStream.read(this.balance, 0, false);
        this.zone_balance = (SBankZoneBalance) tafInputStream.read(SBankAddMoneyRsp.cache_zone_balance, 1, false);
    }

    @Override
    public void writeTo(final JceOutputStream tafOutputStream) {
        tafOutputStream.write(this.balance, 0);
        // zone_balance stays null in both constructors unless it is passed in, and a response
        // without one is written with tag 0 only.
        if (this.zone_balance != null) {
            tafOutputStream.write(this.zone_balance, 1);
        }
    }

    public SBankAddMoneyRsp(final long balance, final SBankZoneBalance zone_balance) {
        this.balance = 0L;
        this.zone_balance = null;
        this.balance = balance;
        this.zone_balance = zone_balance;
    }

    static {
        cache_zone_balance = new SBankZoneBalance();
    }
}
