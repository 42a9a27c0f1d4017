/*
 * Encodes a balance request carrying a single int, tt, under tag 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetBalanceReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public static final String WNS_COMMAND = "SGetBalance";
    public int tt = 0;

    public SGetBalanceReq() {
    }

    public SGetBalanceReq(int tt) {
        this.tt = tt;
    }

    @Override
    public void readFrom(JceInputStream reader) {
        // On read, a missing tag 0 keeps tt's current value, which is 0 for a new object; writeTo
        // always emits it.
        this.tt = reader.read(this.tt, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        writer.write(this.tt, 0);
    }
}
