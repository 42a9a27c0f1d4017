package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Single-field request. tt is always written under number 0 and read back from the same number.
 */
public final class SGetBalanceReq extends g_2 {
    private static final long serialVersionUID = 0;
    public static final String WNS_COMMAND = "SGetBalance";
    public int tt = 0;

    public SGetBalanceReq() {
    }

    public SGetBalanceReq(int tt) {
        this.tt = tt;
    }

    @Override
    public void readFrom(e_2 reader) {
        this.tt = reader.a(this.tt, 0, false);
    }

    @Override
    public void writeTo(f_2 writer) {
        writer.a(this.tt, 0);
    }
}
