package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

/**
 * Response with a total balance and per-zone balances. Each field keeps the same number (0, 1) in
 * readFrom and writeTo.
 */
public final class SBankGetZoneBalanceRsp extends g_2 {
    static ArrayList<SBankZoneBalance> cache_zone_list = new ArrayList<>();
    public long balance = 0L;
    public ArrayList<SBankZoneBalance> zone_list = null;

    public SBankGetZoneBalanceRsp() {
    }

    @Override
    public void readFrom(e_2 inputStream) {
        this.balance = inputStream.a(this.balance, 0, false);
        // cache_zone_list is only a type sample shared by every instance, so it must stay
        // unmodified.
        this.zone_list = (ArrayList) inputStream.a((Object) cache_zone_list, 1, false);
    }

    @Override
    public void writeTo(f_2 outputStream) {
        outputStream.a(this.balance, 0);
        // A null list is left out of the output rather than written as empty.
        if (this.zone_list != null) {
            outputStream.a(this.zone_list, 1);
        }

    }

    public SBankGetZoneBalanceRsp(long balance, ArrayList<SBankZoneBalance> zone_list) {
        this.balance = balance;
        this.zone_list = zone_list;
    }

    static {
        // Sample element that tells the reader which type the list holds
        cache_zone_list.add(new SBankZoneBalance());
    }
}
