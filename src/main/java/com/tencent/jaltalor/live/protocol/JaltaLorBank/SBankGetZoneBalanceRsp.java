/*
 * JCE response body holding a total balance at tag 0 and an optional list of zone balances at tag
 * 1. writeTo emits the tags that readFrom consumes, in the same order, and the static sample list
 * lets the reader decode list elements as zone balances.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SBankGetZoneBalanceRsp extends JceStruct {
    static ArrayList<SBankZoneBalance> cache_zone_list = new ArrayList<>();
    public long balance = 0L;
    public ArrayList<SBankZoneBalance> zone_list = null;

    public SBankGetZoneBalanceRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.balance = inputStream.read(this.balance, 0, false);
        this.zone_list = (ArrayList) inputStream.read((Object) cache_zone_list, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.balance, 0);
        // A null list is left out of the stream rather than written empty.
        if (this.zone_list != null) {
            outputStream.write(this.zone_list, 1);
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
