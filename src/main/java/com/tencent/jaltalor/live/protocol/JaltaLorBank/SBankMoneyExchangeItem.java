/*
 * JCE struct for one exchange entry, with id, money, diamond and image at tags 0 to 3. Numeric
 * fields are always written, and readFrom passes each current value as the default, so a missing
 * optional tag leaves that field unchanged.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBankMoneyExchangeItem extends JceStruct {
    public int id = 0;
    public long money = 0L;
    public int diamond = 0;
    public String image = "";

    public SBankMoneyExchangeItem() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.id = inputStream.read(this.id, 0, false);
        this.money = inputStream.read(this.money, 1, false);
        this.diamond = inputStream.read(this.diamond, 2, false);
        this.image = inputStream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.id, 0);
        outputStream.write(this.money, 1);
        outputStream.write(this.diamond, 2);
        // A null image is omitted, so tag 3 is absent from the output.
        if (this.image != null) {
            outputStream.write(this.image, 3);
        }

    }

    public SBankMoneyExchangeItem(int id, long money, int diamond, String image) {
        this.id = id;
        this.money = money;
        this.diamond = diamond;
        this.image = image;
    }
}
