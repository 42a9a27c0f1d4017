/*
 * Encodes a request holding one nested SBankAccount at tag 0, decoded with the static
 * cache_account template and written only when account is non-null. An instance made with the
 * no-argument constructor therefore writes no fields until account is set.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBankGetZoneBalanceReq extends JceStruct {
    static SBankAccount cache_account;
    public SBankAccount account;

    public SBankGetZoneBalanceReq() {
        this.account = null;
    }

    @Override
    public void readFrom(final JceInputStream tafInputStream) {
        this.account = (SBankAccount) tafInputStream.read(SBankGetZoneBalanceReq.cache_account, 0, false);
    }

    @Override
    public void writeTo(final JceOutputStream tafOutputStream) {
        if (this.account != null) {
            tafOutputStream.write(this.account, 0);
        }
    }

    public SBankGetZoneBalanceReq(final SBankAccount account) {
        this.account = null;
        this.account = account;
    }

    static {
        cache_account = new SBankAccount();
    }
}
