/*
 * JCE struct with a long ts at tag 0 and two strings, biz_key and h, at tags 1 and 2. readFrom and
 * writeTo use the same tag order, and null strings are left out of the output.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBankOpSignature extends JceStruct {
    public long ts = 0L;
    public String biz_key = "";
    public String h = "";

    public SBankOpSignature() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.ts = inputStream.read(this.ts, 0, false);
        this.biz_key = inputStream.readString(1, false);
        this.h = inputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // ts is a primitive, so it is written every time, as 0 if never set.
        outputStream.write(this.ts, 0);
        if (this.biz_key != null) {
            outputStream.write(this.biz_key, 1);
        }

        if (this.h != null) {
            outputStream.write(this.h, 2);
        }

    }

    public SBankOpSignature(long ts, String biz_key, String h) {
        this.ts = ts;
        this.biz_key = biz_key;
        this.h = h;
    }
}
