/*
 * JCE request naming a from account and a to account, with bill number, from, to, money, remark,
 * custom and signature at tags 0 to 6. readFrom and writeTo must agree on these tags and this
 * order. Every field is read as optional, and writeTo skips any null object field while always
 * writing money.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBankTransferMoneyReq extends JceStruct {
    /**
     * from and to get separate templates, and each is handed to the reader only to name the struct
     * type for its tag.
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
    public void readFrom(JceInputStream inputStream) {
        this.billno = inputStream.readString(0, false);
        this.from = (SBankAccount) inputStream.read(cache_from, 1, false);
        this.to = (SBankAccount) inputStream.read(cache_to, 2, false);
        // If tag 3 is missing, the current money value (0 on a fresh object) is kept.
        this.money = inputStream.read(this.money, 3, false);
        this.remark = inputStream.readString(4, false);
        this.custom = inputStream.readString(5, false);
        this.sig = (SBankOpSignature) inputStream.read(cache_sig, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.billno != null) {
            outputStream.write(this.billno, 0);
        }

        if (this.from != null) {
            outputStream.write(this.from, 1);
        }

        if (this.to != null) {
            outputStream.write(this.to, 2);
        }

        outputStream.write(this.money, 3);
        if (this.remark != null) {
            outputStream.write(this.remark, 4);
        }

        if (this.custom != null) {
            outputStream.write(this.custom, 5);
        }

        if (this.sig != null) {
            outputStream.write(this.sig, 6);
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
