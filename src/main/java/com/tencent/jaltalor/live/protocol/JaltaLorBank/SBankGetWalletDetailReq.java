/*
 * Encodes a single int tt at tag 0, which is always written. On read a missing tag leaves the
 * field's current value, 0 unless the one-argument constructor set another.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBankGetWalletDetailReq extends JceStruct {
    public int tt;

    public SBankGetWalletDetailReq() {
        this.tt = 0;
    }

    @Override
    public void readFrom(final JceInputStream tafInputStream) {
        this.tt = tafInputStream.read(this.tt, 0, false);
    }

    @Override
    public void writeTo(final JceOutputStream tafOutputStream) {
        tafOutputStream.write(this.tt, 0);
    }

    public SBankGetWalletDetailReq(final int tt) {
        this.tt = 0;
        this.tt = tt;
    }
}
