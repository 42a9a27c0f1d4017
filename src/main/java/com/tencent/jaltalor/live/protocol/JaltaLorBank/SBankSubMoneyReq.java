/*
 * JCE request carrying a bill number, an account, an amount, a remark, a custom string and an
 * operation signature at tags 0 to 5. writeTo emits the non-null fields in tag order, and readFrom
 * reads them back as optional by the same tags. The two static cache objects serve as type
 * templates for the nested structs at tags 1 and 5.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBankSubMoneyReq extends JceStruct {
    /**
     * Shared by all instances and passed to the reader only to name the struct type, while
     * readFrom assigns the result to the instance field.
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
    public void readFrom(JceInputStream inputStream) {
        this.billno = inputStream.readString(0, false);
        this.account = (SBankAccount) inputStream.read(cache_account, 1, false);
        this.money = inputStream.read(this.money, 2, false);
        this.remark = inputStream.readString(3, false);
        this.custom = inputStream.readString(4, false);
        this.sig = (SBankOpSignature) inputStream.read(cache_sig, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.billno != null) {
            outputStream.write(this.billno, 0);
        }

        if (this.account != null) {
            outputStream.write(this.account, 1);
        }

        // money is always written, so a request built with the no-arg constructor sends 0 here.
        outputStream.write(this.money, 2);
        if (this.remark != null) {
            outputStream.write(this.remark, 3);
        }

        if (this.custom != null) {
            outputStream.write(this.custom, 4);
        }

        if (this.sig != null) {
            outputStream.write(this.sig, 5);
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
