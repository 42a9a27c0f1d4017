/*
 * Serializes a single long balance as tag 0 of a JCE struct. It is always written, and on read a
 * missing tag keeps the current value, which the no-argument constructor sets to 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBankAddMoneyLoginRsp extends JceStruct {
    public long balance;

    public SBankAddMoneyLoginRsp() {
        this.balance = 0L;
    }

    @Override
    public void readFrom(final JceInputStream tafInputStream) {
        this.balance = tafInputStream.read(this.balance, 0, false);
    }

    @Override
    public void writeTo(final JceOutputStream tafOutputStream) {
        tafOutputStream.write(this.balance, 0);
    }

    public SBankAddMoneyLoginRsp(final long balance) {
        this.balance = 0L;
        this.balance = balance;
    }
}
