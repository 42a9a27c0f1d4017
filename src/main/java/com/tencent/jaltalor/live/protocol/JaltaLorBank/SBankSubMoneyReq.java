package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Debit request in which numbers 0 to 5 pair each field in readFrom with the same number in
 * writeTo.
 */
public final class SBankSubMoneyReq extends g_2 {
    /**
     * The static samples only describe the nested types to readFrom. They are shared across
     * instances and must not be changed.
     */
    static SBankAccount cache_account = new SBankAccount();
    static SBankOpSignature cache_sig = new SBankOpSignature();
    public String billno = "";
    public SBankAccount account = null;
    public long money = 0L;
    public String remark = "";
    public String custom = "";
    public SBankOpSignature sig = null;

    public SBankSubMoneyReq() {
    }

    @Override
    public void readFrom(e_2 inputStream) {
        this.billno = inputStream.b(0, false);
        this.account = (SBankAccount) inputStream.b(cache_account, 1, false);
        this.money = inputStream.a(this.money, 2, false);
        this.remark = inputStream.b(3, false);
        this.custom = inputStream.b(4, false);
        this.sig = (SBankOpSignature) inputStream.b(cache_sig, 5, false);
    }

    @Override
    public void writeTo(f_2 outputStream) {
        // Only money is written unconditionally. Reference fields are skipped when null, so a
        // default instance writes the empty strings but no account or sig.
        if (this.billno != null) {
            outputStream.a(this.billno, 0);
        }

        if (this.account != null) {
            outputStream.a(this.account, 1);
        }

        outputStream.a(this.money, 2);
        if (this.remark != null) {
            outputStream.a(this.remark, 3);
        }

        if (this.custom != null) {
            outputStream.a(this.custom, 4);
        }

        if (this.sig != null) {
            outputStream.a(this.sig, 5);
        }

    }

    public SBankSubMoneyReq(String billno, SBankAccount account, long money, String remark, String custom, SBankOpSignature sig) {
        this.billno = billno;
        this.account = account;
        this.money = money;
        this.remark = remark;
        this.custom = custom;
        this.sig = sig;
    }
}
