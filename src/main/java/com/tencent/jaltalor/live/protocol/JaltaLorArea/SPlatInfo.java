package com.tencent.jaltalor.live.protocol.JaltaLorArea;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SPlatInfo extends g_2 {

    /**
     * The defaults differ, ios 0 and android 1. Both are always written, since ints cannot be
     * null.
     */
    public int ios = 0;
    public int android = 1;

    public SPlatInfo() {
    }

    @Override
    public void readFrom(e_2 _ios) {
        this.ios = _ios.a(this.ios, 0, false);
        this.android = _ios.a(this.android, 1, false);
    }

    @Override
    public void writeTo(f_2 _oos) {
        _oos.a(this.ios, 0);
        _oos.a(this.android, 1);
    }

    public SPlatInfo(int ios, int android) {
        this.ios = ios;
        this.android = android;
    }
}
