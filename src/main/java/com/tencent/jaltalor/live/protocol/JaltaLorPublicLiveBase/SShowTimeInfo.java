package com.tencent.jaltalor.live.protocol.JaltaLorPublicLiveBase;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * type uses number 0 and data uses number 1 on both the read and write side. A default instance
 * writes 0 and "".
 */
public final class SShowTimeInfo extends g_2 {

    private static final long serialVersionUID = 0;
    @i0
    public String data;
    public int type;

    public SShowTimeInfo() {
        this.type = 0;
        this.data = "";
    }

    public SShowTimeInfo(int type) {
        this.type = 0;
        this.data = "";
        this.type = type;
    }

    public SShowTimeInfo(int type, String data) {
        this.type = 0;
        this.data = "";
        this.type = type;
        // data is stored without a check. If it is null, writeTo drops number 1.
        this.data = data;
    }

    @Override
    public void readFrom(e_2 jceInputStream) {
        this.type = jceInputStream.a(this.type, 0, false);
        this.data = jceInputStream.b(1, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        jceOutputStream.a(this.type, 0);
        String data = this.data;
        if (data != null) {
            jceOutputStream.a(data, 1);
        }
    }
}
