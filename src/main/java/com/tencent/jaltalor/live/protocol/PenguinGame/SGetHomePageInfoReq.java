/*
 * Request message with a single optional string at tag 0, which writeTo emits only when non-null
 * and readFrom reads back.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetHomePageInfoReq extends JceStruct {
    public String empty = "";

    public SGetHomePageInfoReq() {
    }

    public SGetHomePageInfoReq(String empty) {
        this.empty = empty;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The read is marked not required, so an input without tag 0 is accepted instead of
        // failing.
        this.empty = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String empty = this.empty;
        if (empty != null) {
            jceOutputStream.write(empty, 0);
        }
    }
}
