package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Single-field request. A null empty writes nothing, which leaves a body with no tags at all.
 */
public final class SGetHomePageInfoReq extends g_2 {
    public String empty = "";

    public SGetHomePageInfoReq() {
    }

    public SGetHomePageInfoReq(String empty) {
        this.empty = empty;
    }

    @Override
    public void readFrom(e_2 jceInputStream) {
        this.empty = jceInputStream.b(0, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        String empty = this.empty;
        if (empty != null) {
            jceOutputStream.a(empty, 0);
        }
    }
}
