/*
 * Encodes two longs, money at tag 0 and diamond at tag 1, and always writes both in that tag
 * order. Decoding passes each current value as the fallback, so a missing tag yields 0 on a newly
 * built instance and the previous value on a reused one.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBankGetBalanceRsp extends JceStruct {
    public long money;
    public long diamond;

    public SBankGetBalanceRsp() {
        this.money = 0L;
        this.diamond = 0L;
    }

    @Override
    public void readFrom(final JceInputStream tafInputStream) {
        this.money = tafInputStream.read(this.money, 0, false);
        this.diamond = tafInputStream.read(this.diamond, 1, false);
    }

    @Override
    public void writeTo(final JceOutputStream tafOutputStream) {
        tafOutputStream.write(this.money, 0);
        tafOutputStream.write(this.diamond, 1);
    }

    public SBankGetBalanceRsp(final long money, final long diamond) {
        this.money = 0L;
        this.diamond = 0L;
        this.money = money;
        this.diamond = diamond;
    }
}
