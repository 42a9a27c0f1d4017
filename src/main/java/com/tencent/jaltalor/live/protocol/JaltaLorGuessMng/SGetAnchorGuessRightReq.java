package com.tencent.jaltalor.live.protocol.JaltaLorGuessMng;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * 获取主播权限请求
 */
public final class SGetAnchorGuessRightReq extends g_2 {
    public String empty = "";

    public SGetAnchorGuessRightReq() {
    }

    public SGetAnchorGuessRightReq(String empty) {
        this.empty = empty;
    }

    @Override
    public void readFrom(e_2 tafInputStream) {
        this.empty = tafInputStream.b(0, false);
    }

    @Override
    public void writeTo(f_2 tafOutputStream) {
        // A null field is left out of the output; only tag 0 exists, so a null empty writes no
        // fields.
        if (null != empty) {
            tafOutputStream.a(empty, 0);
        }
    }
}
