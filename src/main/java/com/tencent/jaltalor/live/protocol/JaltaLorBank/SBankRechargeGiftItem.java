package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * A banner and target URL pair, numbered 0 and 1 in both methods.
 */
public final class SBankRechargeGiftItem extends g_2 {
    public String banner = "";
    public String target_url = "";

    public SBankRechargeGiftItem() {
    }

    @Override
    public void readFrom(e_2 inputStream) {
        this.banner = inputStream.b(0, false);
        this.target_url = inputStream.b(1, false);
    }

    @Override
    public void writeTo(f_2 outputStream) {
        // A null field is left out, so an item with both fields null writes nothing.
        if (this.banner != null) {
            outputStream.a(this.banner, 0);
        }

        if (this.target_url != null) {
            outputStream.a(this.target_url, 1);
        }

    }

    public SBankRechargeGiftItem(String banner, String target_url) {
        this.banner = banner;
        this.target_url = target_url;
    }
}
