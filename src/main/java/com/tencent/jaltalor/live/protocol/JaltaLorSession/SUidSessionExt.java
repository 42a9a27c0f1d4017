/*
 * Carries extra session fields as a JCE struct: a numeric uin and token_type at tags 0 and 1, then
 * three strings at tags 2 to 4. writeTo always writes the two numbers and skips any null string.
 * readFrom reads tags 0 to 4 in the same order, all as optional. The constructors fill a leading
 * run of fields in declaration order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorSession;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUidSessionExt extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long uin = 0L;
    public int token_type = 0;
    @Nullable
    public String token = "";
    @Nullable
    public String g_tk = "";
    @Nullable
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
     * A missing numeric tag keeps the field's current value. For example, decoding input that
     * holds only tag 2 into a new instance sets token and leaves uin and token_type at 0.
     */
    public void readFrom(JceInputStream _ix) {
        this.uin = _ix.read(this.uin, 0, false);
        this.token_type = _ix.read(this.token_type, 1, false);
        this.token = _ix.readString(2, false);
        this.g_tk = _ix.readString(3, false);
        this.commid = _ix.readString(4, false);
    }

    /**
     * A new instance writes all five tags, because its strings start empty rather than null.
     */
    public void writeTo(JceOutputStream _ox) {
        _ox.write(this.uin, 0);
        _ox.write(this.token_type, 1);
        if (null != this.token) {
            _ox.write(this.token, 2);
        }
        if (null != this.g_tk) {
            _ox.write(this.g_tk, 3);
        }
        if (null != this.commid) {
            _ox.write(this.commid, 4);
        }
    }
}
