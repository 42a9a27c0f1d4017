package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * One zone's balance, used as a list element in SBankGetZoneBalanceRsp and as a nested field in
 * the money responses.
 */
public final class SBankZoneBalance extends g_2 {
    public String zone_id = "";
    public long balance = 0L;

    public SBankZoneBalance() {
    }

    @Override
    public void readFrom(e_2 inputStream) {
        this.zone_id = inputStream.b(0, false);
        this.balance = inputStream.a(this.balance, 1, false);
    }

    @Override
    public void writeTo(f_2 outputStream) {
        // A null zone_id is skipped, but balance is always written.
        if (this.zone_id != null) {
            outputStream.a(this.zone_id, 0);
        }

        outputStream.a(this.balance, 1);
    }

    public SBankZoneBalance(String zone_id, long balance) {
        this.zone_id = zone_id;
        this.balance = balance;
    }
}
