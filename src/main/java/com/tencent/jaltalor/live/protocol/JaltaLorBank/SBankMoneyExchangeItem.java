package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * One exchange option, numbered 0 to 3 in the same order in readFrom and writeTo.
 */
public final class SBankMoneyExchangeItem extends g_2 {
    public int id = 0;
    public long money = 0L;
    public int diamond = 0;
    public String image = "";

    public SBankMoneyExchangeItem() {
    }

    @Override
    public void readFrom(e_2 inputStream) {
        this.id = inputStream.a(this.id, 0, false);
        this.money = inputStream.a(this.money, 1, false);
        this.diamond = inputStream.a(this.diamond, 2, false);
        this.image = inputStream.b(3, false);
    }

    @Override
    public void writeTo(f_2 outputStream) {
        outputStream.a(this.id, 0);
        outputStream.a(this.money, 1);
        outputStream.a(this.diamond, 2);
        // A null image is skipped, while id, money and diamond are always written, even when zero.
        if (this.image != null) {
            outputStream.a(this.image, 3);
        }

    }

    public SBankMoneyExchangeItem(int id, long money, int diamond, String image) {
        this.id = id;
        this.money = money;
        this.diamond = diamond;
        this.image = image;
    }
}
