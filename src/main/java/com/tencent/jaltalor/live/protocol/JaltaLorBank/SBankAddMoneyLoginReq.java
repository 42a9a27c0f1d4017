/*
 * Serializes a request as a JCE struct: a billno string, a long money amount, remark and custom
 * strings, and a nested SBankOpSignature, at tags 0 to 4. Unlike SBankAddMoneyReq, it has no
 * SBankAccount, so its tags are not shifted by one.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBankAddMoneyLoginReq extends JceStruct {
    /**
     * Static template passed to the stream when decoding tag 4, which tells the reader which
     * struct type to build. Every SBankAddMoneyLoginReq shares this one instance.
     */
    static SBankOpSignature cache_sig = new SBankOpSignature();
    public String billno;
    public long money;
    public String remark;
    public String custom;
    public SBankOpSignature sig;

    public SBankAddMoneyLoginReq() {
        this.billno = "";
        this.money = 0L;
        this.remark = "";
        this.custom = "";
        this.sig = null;
    }

    @Override
    public void readFrom(final JceInputStream tafInputStream) {
        this.billno = tafInputStream.readString(0, false);
        this.money = tafInputStream.read(this.money, 1, false);
        this.remark = tafInputStream.readString(2, false);
        this.custom = tafInputStream.readString(3, false);
        this.sig = (SBankOpSignature) tafInputStream.read(SBankAddMoneyLoginReq.cache_sig, 4, false);
    }

    @Override
    public void writeTo(final JceOutputStream tafOutputStream) {
        if (this.billno != null) {
            tafOutputStream.write(this.billno, 0);
        }
        tafOutputStream.write(this.money, 1);
        if (this.remark != null) {
            tafOutputStream.write(this.remark, 2);
        }
        if (this.custom != null) {
            tafOutputStream.write(this.custom, 3);
        }
        // sig defaults to null, so a request built with the no-argument constructor carries no tag
        // 4 unless sig is assigned.
        if (this.sig != null) {
            tafOutputStream.write(this.sig, 4);
        }
    }

    /**
     * The arguments are stored as given and overwrite the defaults just set. Passing null for a
     * string or for sig makes writeTo omit that tag.
     */
    public SBankAddMoneyLoginReq(final String billno, final long money, final String remark, final String custom, final SBankOpSignature sig) {
        this.billno = "";
        this.money = 0L;
        this.remark = "";
        this.custom = "";
        this.sig = null;
        this.billno = billno;
        this.money = money;
        this.remark = remark;
        this.custom = custom;
        this.sig = sig;
    }
}
