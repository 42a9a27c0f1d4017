package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * All three fields are primitives, so writeTo always emits tags 0, 1 and 2. money is a long, while
 * diamond is an int.
 */
public final class SBankExchangeItem extends g_2 {
    public int id;
    public long money;
    public int diamond;

    public SBankExchangeItem() {
        this.id = 0;
        this.money = 0L;
        this.diamond = 0;
    }

    @Override
    public void readFrom(final e_2 tafInputStream) {
        this.id = tafInputStream.a(this.id, 0, false);
        this.money = tafInputStream.a(this.money, 1, false);
        this.diamond = tafInputStream.a(this.diamond, 2, false);
    }

    @Override
    public void writeTo(final f_2 tafOutputStream) {
        tafOutputStream.a(this.id, 0);
        tafOutputStream.a(this.money, 1);
        tafOutputStream.a(this.diamond, 2);
    }

    /**
     * The arguments overwrite the zero defaults directly.
     */
    public SBankExchangeItem(final int id, final long money, final int diamond) {
        this.id = 0;
        this.money = 0L;
        this.diamond = 0;
        this.id = id;
        this.money = money;
        this.diamond = diamond;
    }
}
