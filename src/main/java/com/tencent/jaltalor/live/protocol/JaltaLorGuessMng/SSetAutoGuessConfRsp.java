package com.tencent.jaltalor.live.protocol.JaltaLorGuessMng;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SSetAutoGuessConfRsp extends g_2 {
    @i0
    public String empty = "";

    private static final long serialVersionUID = 0L;

    public SSetAutoGuessConfRsp() {
    }

    public SSetAutoGuessConfRsp(String empty) {
        this.empty = empty;
    }

    @Override
    public void readFrom(e_2 _ois) {
        this.empty = _ois.b(0, false);
    }

    @Override
    public void writeTo(f_2 _oos) {
        // A null empty writes nothing, so the message can go out with no fields at all.
        if (null != this.empty) {
            _oos.a(this.empty, 0);
        }
    }
}
