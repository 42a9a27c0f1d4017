package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * from and to share the SBankAccount type and differ only by numbers 1 and 2. Swapping those in
 * either method swaps the accounts.
 */
public final class SBankTransferMoneyReq extends g_2 {
    /**
     * Each field has its own sample even where the types match. These are static and shared, so
     * they must stay unmodified.
     */
    static SBankAccount cache_from = new SBankAccount();
    static SBankAccount cache_to = new SBankAccount();
    static SBankOpSignature cache_sig = new SBankOpSignature();
    public String billno = "";
    public SBankAccount from = null;
    public SBankAccount to = null;
    public long money = 0L;
    public String remark = "";
    public String custom = "";
    public SBankOpSignature sig = null;

    public SBankTransferMoneyReq() {
    }

    @Override
    public void readFrom(e_2 inputStream) {
        this.billno = inputStream.b(0, false);
        this.from = (SBankAccount) inputStream.b(cache_from, 1, false);
        this.to = (SBankAccount) inputStream.b(cache_to, 2, false);
        this.money = inputStream.a(this.money, 3, false);
        this.remark = inputStream.b(4, false);
        this.custom = inputStream.b(5, false);
        this.sig = (SBankOpSignature) inputStream.b(cache_sig, 6, false);
    }

    @Override
    public void writeTo(f_2 outputStream) {
        if (this.billno != null) {
            outputStream.a(this.billno, 0);
        }

        if (this.from != null) {
            outputStream.a(this.from, 1);
        }

        if (this.to != null) {
            outputStream.a(this.to, 2);
        }

        // money is written even when zero, and the reference fields around it are skipped when
        // null.
        outputStream.a(this.money, 3);
        if (this.remark != null) {
            outputStream.a(this.remark, 4);
        }

        if (this.custom != null) {
            outputStream.a(this.custom, 5);
        }

        if (this.sig != null) {
            outputStream.a(this.sig, 6);
        }

    }

    public SBankTransferMoneyReq(String billno, SBankAccount from, SBankAccount to, long money, String remark, String custom, SBankOpSignature sig) {
        this.billno = billno;
        this.from = from;
        this.to = to;
        this.money = money;
        this.remark = remark;
        this.custom = custom;
        this.sig = sig;
    }
}
