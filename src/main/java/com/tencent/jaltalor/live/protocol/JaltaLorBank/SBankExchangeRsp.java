/*
 * Encodes two longs, balance at tag 0 and diamond_balance at tag 1, and writes both
 * unconditionally. readFrom passes each field's current value as the fallback, so decoding into a
 * reused instance with a tag missing leaves that field's old value rather than resetting it to 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBankExchangeRsp extends JceStruct {
    public long balance;
    public long diamond_balance;

    public SBankExchangeRsp() {
        this.balance = 0L;
        this.diamond_balance = 0L;
    }

    @Override
    public void readFrom(final JceInputStream tafInputStream) {
        this.balance = tafInputStream.read(this.balance, 0, false);
        this.diamond_balance = tafInputStream.read(this.diamond_balance, 1, false);
    }

    @Override
    public void writeTo(final JceOutputStream tafOutputStream) {
        tafOutputStream.write(this.balance, 0);
        tafOutputStream.write(this.diamond_balance, 1);
    }

    public SBankExchangeRsp(final long balance, final long diamond_balance) {
        this.balance = 0L;
        this.diamond_balance = 0L;
        this.balance = balance;
        this.diamond_balance = diamond_balance;
    }
}
