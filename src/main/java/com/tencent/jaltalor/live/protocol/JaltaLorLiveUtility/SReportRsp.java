package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SReportRsp extends g_2 {

    private static final long serialVersionUID = 0L;
    @i0
    public String empty = "";

    public SReportRsp() {
    }

    @Override
    public void readFrom(e_2 io) {
        this.empty = io.b(0, false);
    }

    /**
     * The single string is written unless null, so the default "" still goes out.
     */
    @Override
    public void writeTo(f_2 os) {
        if (null != this.empty) {
            os.a(this.empty, 0);
        }
    }

    public SReportRsp(String empty) {
        this.empty = empty;
    }
}
