package com.tencent.jaltalor.live.protocol.JaltaLorSession;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Extra credential fields use numbers 0-4. uin and token_type are always written; the three
 * Strings are written only when non-null.
 */
public final class SUidSessionExt extends g_2 {
    private static final long serialVersionUID = 0L;
    public long uin = 0L;
    public int token_type = 0;
    @i0
    public String token = "";
    @i0
    public String g_tk = "";
    @i0
    public String commid = "";

    public SUidSessionExt() {
    }

    public SUidSessionExt(long uin) {
        this.uin = uin;
    }

    public SUidSessionExt(long uin, int token_type) {
        this.uin = uin;
        this.token_type = token_type;
    }

    public SUidSessionExt(long uin, int token_type, String token) {
        this.uin = uin;
        this.token_type = token_type;
        this.token = token;
    }

    public SUidSessionExt(long uin, int token_type, String token, String g_tk) {
        this.uin = uin;
        this.token_type = token_type;
        this.token = token;
        this.g_tk = g_tk;
    }

    public SUidSessionExt(long uin, int token_type, String token, String g_tk, String commid) {
        this.uin = uin;
        this.token_type = token_type;
        this.token = token;
        this.g_tk = g_tk;
        this.commid = commid;
    }

    /**
     * Numbers must follow writeTo. Keep the two in step when adding a field, and use number 5 or
     * higher.
     */
    public void readFrom(e_2 _ix) {
        this.uin = _ix.a(this.uin, 0, false);
        this.token_type = _ix.a(this.token_type, 1, false);
        this.token = _ix.b(2, false);
        this.g_tk = _ix.b(3, false);
        this.commid = _ix.b(4, false);
    }

    public void writeTo(f_2 _ox) {
        _ox.a(this.uin, 0);
        _ox.a(this.token_type, 1);
        if (null != this.token) {
            _ox.a(this.token, 2);
        }
        if (null != this.g_tk) {
            _ox.a(this.g_tk, 3);
        }
        if (null != this.commid) {
            _ox.a(this.commid, 4);
        }
    }
}
