/*
 * Encodes a request as a JCE struct: a billno string, a nested SBankAccount, a long money amount,
 * remark and custom strings, and a nested SBankOpSignature, at tags 0 through 5. The two nested
 * structs are decoded through static template instances created in the static block, and each is
 * written only when non-null. money is the only primitive, so it is the one field writeTo always
 * emits.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBankAddMoneyReq extends JceStruct {
    /**
     * Decoding templates for tags 1 and 5. They are assigned in the static block at the end of the
     * class, which runs when the class is initialized, before any readFrom call can use them.
     */
    static SBankAccount cache_account;
    static SBankOpSignature cache_sig;
    public String billno;
    public SBankAccount account;
    public long money;
    public String remark;
    public String custom;
    public SBankOpSignature sig;

    public SBankAddMoneyReq() {
        this.billno = "";
        this.account = null;
        this.money = 0L;
        this.remark = "";
        this.custom = "";
        this.sig = null;
    }

    @Override
    public void readFrom(final JceInputStream tafInputStream) {
        this.billno = tafInputStream.readString(0, false);
        this.account = (SBankAccount) tafInputStream.read(SBankAddMoneyReq.cache_account, 1, false);
        this.money = tafInputStream.read(this.money, 2, false);
        this.remark = tafInputStream.readString(3, false);
        this.custom = tafInputStream.readString(4, false);
        this.sig = (SBankOpSignature) tafInputStream.read(SBankAddMoneyReq.cache_sig, 5, false);
    }

    @Override
    public void writeTo(final JceOutputStream tafOutputStream) {
        if (this.billno != null) {
            tafOutputStream.write(this.billno, 0);
        }
        if (this.account != null) {
            tafOutputStream.write(this.account, 1);
        }
        // money is written even when it is 0, so a receiver always sees tag 2.
        tafOutputStream.write(this.money, 2);
        if (this.remark != null) {
            tafOutputStream.write(this.remark, 3);
        }
        if (this.custom != null) {
            tafOutputStream.write(this.custom, 4);
        }
        if (this.sig != null) {
            tafOutputStream.write(this.sig, 5);
        }
    }

    public SBankAddMoneyReq(final String billno, final SBankAccount account, final long money, final String remark, final String custom, final SBankOpSignature sig) {
        this.billno = "";
        this.account = null;
        this.money = 0L;
        this.remark = "";
        this.custom = "";
        this.sig = null;
        this.billno = billno;
        this.account = account;
        this.money = money;
        this.remark = remark;
        this.custom = custom;
        this.sig = sig;
    }

    static {
        cache_account = new SBankAccount();
        cache_sig = new SBankOpSignature();
    }
}
