/*
 * Encodes two ints, tt at tag 0 and exchange_id at tag 1. Both are always written, and a decode
 * that finds either tag missing keeps the current value, which is 0 after the no-argument
 * constructor.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBankExchangeReq extends JceStruct {
    public int tt;
    public int exchange_id;

    public SBankExchangeReq() {
        this.tt = 0;
        this.exchange_id = 0;
    }

    @Override
    public void readFrom(final JceInputStream tafInputStream) {
        this.tt = tafInputStream.read(this.tt, 0, false);
        this.exchange_id = tafInputStream.read(this.exchange_id, 1, false);
    }

    @Override
    public void writeTo(final JceOutputStream tafOutputStream) {
        tafOutputStream.write(this.tt, 0);
        tafOutputStream.write(this.exchange_id, 1);
    }

    /**
     * The zero assignments are overwritten at once by the arguments.
     */
    public SBankExchangeReq(final int tt, final int exchange_id) {
        this.tt = 0;
        this.exchange_id = 0;
        this.tt = tt;
        this.exchange_id = exchange_id;
    }
}
