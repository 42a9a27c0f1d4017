package com.tencent.jaltalor.live.protocol.JaltaLorSession;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Session identity fields use numbers 0-6. uid, login_type, user_type and session_type are always
 * written, even when 0; openid, access_token and appid are written only when non-null.
 */
public final class SUidSession extends g_2 {
    private static final long serialVersionUID = 0L;
    public long uid = 0L;
    @i0
    public String openid = "";
    @i0
    public String access_token = "";
    public int login_type = 0;
    public int user_type = 0;
    @i0
    public String appid = "";
    public int session_type = 0;

    /**
     * Constructors fill fields in declaration order. Anything not passed keeps its initializer, 0
     * or "".
     */
    public SUidSession() {
    }

    public SUidSession(long uid) {
        this.uid = uid;
    }

    public SUidSession(long uid, String openid) {
        this.uid = uid;
        this.openid = openid;
    }

    public SUidSession(long uid, String openid, String access_token) {
        this.uid = uid;
        this.openid = openid;
        this.access_token = access_token;
    }

    public SUidSession(long uid, String openid, String access_token, int login_type) {
        this.uid = uid;
        this.openid = openid;
        this.access_token = access_token;
        this.login_type = login_type;
    }

    public SUidSession(long uid, String openid, String access_token, int login_type, int user_type) {
        this.uid = uid;
        this.openid = openid;
        this.access_token = access_token;
        this.login_type = login_type;
        this.user_type = user_type;
    }

    public SUidSession(long uid, String openid, String access_token, int login_type, int user_type, String appid) {
        this.uid = uid;
        this.openid = openid;
        this.access_token = access_token;
        this.login_type = login_type;
        this.user_type = user_type;
        this.appid = appid;
    }

    public SUidSession(long uid, String openid, String access_token, int login_type, int user_type, String appid, int session_type) {
        this.uid = uid;
        this.openid = openid;
        this.access_token = access_token;
        this.login_type = login_type;
        this.user_type = user_type;
        this.appid = appid;
        this.session_type = session_type;
    }

    /**
     * Numbers must stay equal to writeTo's. If a number changes on one side only, the value is
     * read into a different field.
     */
    public void readFrom(e_2 _ix) {
        this.uid = _ix.a(this.uid, 0, false);
        this.openid = _ix.b(1, false);
        this.access_token = _ix.b(2, false);
        this.login_type = _ix.a(this.login_type, 3, false);
        this.user_type = _ix.a(this.user_type, 4, false);
        this.appid = _ix.b(5, false);
        this.session_type = _ix.a(this.session_type, 6, false);
    }

    public void writeTo(f_2 _ox) {
        _ox.a(this.uid, 0);
        if (null != this.openid) {
            _ox.a(this.openid, 1);
        }
        if (null != this.access_token) {
            _ox.a(this.access_token, 2);
        }
        _ox.a(this.login_type, 3);
        _ox.a(this.user_type, 4);
        if (null != this.appid) {
            _ox.a(this.appid, 5);
        }
        _ox.a(this.session_type, 6);
    }

    static int cacheLoginType;
    static int cacheUserType;
    static int cacheSessionType;
}
