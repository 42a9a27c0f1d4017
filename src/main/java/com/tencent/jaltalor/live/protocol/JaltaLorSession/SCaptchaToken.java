package com.tencent.jaltalor.live.protocol.JaltaLorSession;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Two-String message: rand_str uses number 0 and ticket uses 1, the same in readFrom and writeTo.
 * A null field is left out by writeTo.
 */
public final class SCaptchaToken extends g_2 {
    private static final long serialVersionUID = 0L;
    @i0
    public String rand_str = "";
    @i0
    public String ticket = "";

    public SCaptchaToken() {
    }

    public SCaptchaToken(String rand_str) {
        this.rand_str = rand_str;
    }

    public SCaptchaToken(String rand_str, String ticket) {
        this.rand_str = rand_str;
        this.ticket = ticket;
    }

    public void readFrom(e_2 _ix) {
        this.rand_str = _ix.b(0, false);
        this.ticket = _ix.b(1, false);
    }

    public void writeTo(f_2 _ox) {
        if (null != this.rand_str) {
            _ox.a(this.rand_str, 0);
        }
        if (null != this.ticket) {
            _ox.a(this.ticket, 1);
        }
    }
}
