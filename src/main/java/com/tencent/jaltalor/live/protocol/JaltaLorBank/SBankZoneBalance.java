/*
 * JCE struct pairing a zone_id string at tag 0 with a long balance at tag 1, used as the element
 * or nested type in the balance responses. writeTo drops a null zone_id but always writes the
 * balance.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBankZoneBalance extends JceStruct {
    public String zone_id = "";
    public long balance = 0L;

    public SBankZoneBalance() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.zone_id = inputStream.readString(0, false);
        this.balance = inputStream.read(this.balance, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.zone_id != null) {
            outputStream.write(this.zone_id, 0);
        }

        outputStream.write(this.balance, 1);
    }

    public SBankZoneBalance(String zone_id, long balance) {
        this.zone_id = zone_id;
        this.balance = balance;
    }
}
