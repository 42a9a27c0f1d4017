/*
 * Encodes a boolean has_first_recharge at tag 0 and two image strings, before_image and
 * after_image, at tags 1 and 2. It is nested at tag 0 of SBankGetRechargeGiftListRsp, which
 * decodes it through a static template instance.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBankFirstRechargeGiftItem extends JceStruct {
    public boolean has_first_recharge;
    public String before_image;
    public String after_image;

    public SBankFirstRechargeGiftItem() {
        this.has_first_recharge = false;
        this.before_image = "";
        this.after_image = "";
    }

    @Override
    public void readFrom(final JceInputStream tafInputStream) {
        this.has_first_recharge = tafInputStream.read(this.has_first_recharge, 0, false);
        this.before_image = tafInputStream.readString(1, false);
        this.after_image = tafInputStream.readString(2, false);
    }

    @Override
    public void writeTo(final JceOutputStream tafOutputStream) {
        // The boolean is always written, even when false, while each image string is written only
        // if it is non-null.
        tafOutputStream.write(this.has_first_recharge, 0);
        if (this.before_image != null) {
            tafOutputStream.write(this.before_image, 1);
        }
        if (this.after_image != null) {
            tafOutputStream.write(this.after_image, 2);
        }
    }

    /**
     * The arguments replace the defaults as given, including null.
     */
    public SBankFirstRechargeGiftItem(final boolean has_first_recharge, final String before_image, final String after_image) {
        this.has_first_recharge = false;
        this.before_image = "";
        this.after_image = "";
        this.has_first_recharge = has_first_recharge;
        this.before_image = before_image;
        this.after_image = after_image;
    }
}
