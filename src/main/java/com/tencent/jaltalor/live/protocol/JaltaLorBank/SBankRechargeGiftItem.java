/*
 * JCE struct with two strings, banner at tag 0 and target_url at tag 1. Both are optional: writeTo
 * skips a null field, and readFrom does not fail when a tag is absent.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBankRechargeGiftItem extends JceStruct {
    /**
     * Fields default to empty strings, so a freshly built item writes both tags.
     */
    public String banner = "";
    public String target_url = "";

    public SBankRechargeGiftItem() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.banner = inputStream.readString(0, false);
        this.target_url = inputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.banner != null) {
            outputStream.write(this.banner, 0);
        }

        if (this.target_url != null) {
            outputStream.write(this.target_url, 1);
        }

    }

    public SBankRechargeGiftItem(String banner, String target_url) {
        this.banner = banner;
        this.target_url = target_url;
    }
}
