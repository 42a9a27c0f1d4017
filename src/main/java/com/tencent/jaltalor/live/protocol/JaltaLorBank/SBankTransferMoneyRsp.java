/*
 * JCE response with balances for a from side and a to side. from_balance and to_balance at tags 0
 * and 1 are always written. The from and to zone balances at tags 2 and 3 are optional structs,
 * decoded through their own static templates. Reads and writes use the same tag order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBankTransferMoneyRsp extends JceStruct {
    static SBankZoneBalance cache_from_zone_balance = new SBankZoneBalance();
    static SBankZoneBalance cache_to_zone_balance = new SBankZoneBalance();
    public long from_balance = 0L;
    public long to_balance = 0L;
    public SBankZoneBalance from_zone_balance = null;
    public SBankZoneBalance to_zone_balance = null;

    public SBankTransferMoneyRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Each long read passes the current field as the default, so a stream lacking tag 0 or 1
        // leaves that balance at its prior value, which is 0 on a fresh object.
        this.from_balance = inputStream.read(this.from_balance, 0, false);
        this.to_balance = inputStream.read(this.to_balance, 1, false);
        this.from_zone_balance = (SBankZoneBalance) inputStream.read(cache_from_zone_balance, 2, false);
        this.to_zone_balance = (SBankZoneBalance) inputStream.read(cache_to_zone_balance, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.from_balance, 0);
        outputStream.write(this.to_balance, 1);
        // Null zone balances are dropped, so a reader sees tags 2 and 3 only when they were set.
        if (this.from_zone_balance != null) {
            outputStream.write(this.from_zone_balance, 2);
        }

        if (this.to_zone_balance != null) {
            outputStream.write(this.to_zone_balance, 3);
        }

    }

    public SBankTransferMoneyRsp(long from_balance, long to_balance, SBankZoneBalance from_zone_balance, SBankZoneBalance to_zone_balance) {
        this.from_balance = from_balance;
        this.to_balance = to_balance;
        this.from_zone_balance = from_zone_balance;
        this.to_zone_balance = to_zone_balance;
    }
}
