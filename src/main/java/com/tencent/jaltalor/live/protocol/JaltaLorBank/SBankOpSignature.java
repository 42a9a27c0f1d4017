package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Nested in SBankSubMoneyReq and SBankTransferMoneyReq, with ts, biz_key and h numbered 0 to 2.
 */
public final class SBankOpSignature extends g_2 {
    public long ts = 0L;
    public String biz_key = "";
    public String h = "";

    public SBankOpSignature() {
    }

    @Override
    public void readFrom(e_2 inputStream) {
        this.ts = inputStream.a(this.ts, 0, false);
        this.biz_key = inputStream.b(1, false);
        this.h = inputStream.b(2, false);
    }

    @Override
    public void writeTo(f_2 outputStream) {
        outputStream.a(this.ts, 0);
        if (this.biz_key != null) {
            outputStream.a(this.biz_key, 1);
        }

        // Each string is skipped when null, but ts is always written.
        if (this.h != null) {
            outputStream.a(this.h, 2);
        }

    }

    public SBankOpSignature(long ts, String biz_key, String h) {
        this.ts = ts;
        this.biz_key = biz_key;
        this.h = h;
    }
}
