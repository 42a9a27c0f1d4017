package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Carries one string field numbered 0; writeTo leaves it out when null, and an empty string is
 * still written.
 */
public final class SPlayUrlModifyRsp extends g_2 {

    private static final long serialVersionUID = 0L;
    @i0
    public String empty = "";

    public SPlayUrlModifyRsp() {
    }

    @Override
    public void readFrom(e_2 io) {
        this.empty = io.b(0, false);
    }

    @Override
    public void writeTo(f_2 os) {
        if (null != this.empty) {
            os.a(this.empty, 0);
        }
    }

    public SPlayUrlModifyRsp(String empty) {
        this.empty = empty;
    }
}
