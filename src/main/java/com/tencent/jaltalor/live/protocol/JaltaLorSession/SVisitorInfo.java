package com.tencent.jaltalor.live.protocol.JaltaLorSession;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Single-String message. nick uses number 0 and is left out by writeTo when null.
 */
public final class SVisitorInfo extends g_2 {
    private static final long serialVersionUID = 0L;
    @i0
    public String nick = "";

    public SVisitorInfo() {
    }

    public SVisitorInfo(String nick) {
        this.nick = nick;
    }

    public void readFrom(e_2 _ix) {
        this.nick = _ix.b(0, false);
    }

    public void writeTo(f_2 _ox) {
        if (null != this.nick) {
            _ox.a(this.nick, 0);
        }
    }
}
