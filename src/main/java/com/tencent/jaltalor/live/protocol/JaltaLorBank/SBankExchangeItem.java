/*
 * Encodes one exchange list entry as three primitives that are always written: an int id at tag 0,
 * a long money at tag 1 and an int diamond at tag 2. On read, each missing tag keeps the field's
 * current value. SBankGetExchangeListRsp carries a list of these.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBankExchangeItem extends JceStruct {
    public int id;
    public long money;
    public int diamond;

    public SBankExchangeItem() {
        this.id = 0;
        this.money = 0L;
        this.diamond = 0;
    }

    @Override
    public void readFrom(final JceInputStream tafInputStream) {
        this.id = tafInputStream.read(this.id, 0, false);
        this.money = tafInputStream.read(this.money, 1, false);
        this.diamond = tafInputStream.read(this.diamond, 2, false);
    }

    @Override
    public void writeTo(final JceOutputStream tafOutputStream) {
        tafOutputStream.write(this.id, 0);
        tafOutputStream.write(this.money, 1);
        tafOutputStream.write(this.diamond, 2);
    }

    public SBankExchangeItem(final int id, final long money, final int diamond) {
        this.id = 0;
        this.money = 0L;
        this.diamond = 0;
        this.id = id;
        this.money = money;
        this.diamond = diamond;
    }
}
