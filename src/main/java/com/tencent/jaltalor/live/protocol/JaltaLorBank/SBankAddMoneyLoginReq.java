package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Request with tags 0 to 4. sig is the only nested struct, and it defaults to null.
 */
public final class SBankAddMoneyLoginReq extends g_2 {
    /**
     * Static, so one instance is shared by every readFrom call of this class.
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
    public void readFrom(final e_2 tafInputStream) {
        this.billno = tafInputStream.b(0, false);
        this.money = tafInputStream.a(this.money, 1, false);
        this.remark = tafInputStream.b(2, false);
        this.custom = tafInputStream.b(3, false);
        this.sig = (SBankOpSignature) tafInputStream.b(SBankAddMoneyLoginReq.cache_sig, 4, false);
    }

    @Override
    public void writeTo(final f_2 tafOutputStream) {
        // Reference fields are written only when non-null. money at tag 1 is always written, even
        // when it is zero.
        if (this.billno != null) {
            tafOutputStream.a(this.billno, 0);
        }
        tafOutputStream.a(this.money, 1);
        if (this.remark != null) {
            tafOutputStream.a(this.remark, 2);
        }
        if (this.custom != null) {
            tafOutputStream.a(this.custom, 3);
        }
        if (this.sig != null) {
            tafOutputStream.a(this.sig, 4);
        }
    }

    /**
     * Stores the arguments unchanged, so passing null for sig leaves tag 4 out of writeTo.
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
