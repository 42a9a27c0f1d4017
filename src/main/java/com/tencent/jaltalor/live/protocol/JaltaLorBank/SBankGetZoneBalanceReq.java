package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Wraps a single SBankAccount at tag 0. While account is null, writeTo emits nothing.
 */
public final class SBankGetZoneBalanceReq extends g_2 {
    static SBankAccount cache_account;
    public SBankAccount account;

    public SBankGetZoneBalanceReq() {
        this.account = null;
    }

    @Override
    public void readFrom(final e_2 tafInputStream) {
        this.account = (SBankAccount) tafInputStream.b(SBankGetZoneBalanceReq.cache_account, 0, false);
    }

    @Override
    public void writeTo(final f_2 tafOutputStream) {
        if (this.account != null) {
            tafOutputStream.a(this.account, 0);
        }
    }

    public SBankGetZoneBalanceReq(final SBankAccount account) {
        this.account = null;
        this.account = account;
    }

    static {
        // One shared instance, passed to every readFrom call of this class.
        cache_account = new SBankAccount();
    }
}
