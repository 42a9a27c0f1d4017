/*
 * Holds session identity fields as a JCE struct at tags 0 to 6 in declaration order: a numeric
 * uid, openid and access_token strings, login and user type ints, an appid string and a session
 * type. writeTo always emits the four numeric fields and skips any null string. readFrom reads the
 * same tags back in the same order, all as optional. The constructors fill a leading run of fields
 * and leave the rest at their initializers.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorSession;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUidSession extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long uid = 0L;
    @Nullable
    public String openid = "";
    /**
     * Written as an ordinary string at tag 2 whenever it is non-null, including when it is empty.
     */
    @Nullable
    public String access_token = "";
    public int login_type = 0;
    public int user_type = 0;
    @Nullable
    public String appid = "";
    public int session_type = 0;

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
     * A missing numeric tag keeps the field's current value. For example, decoding data that
     * carries only tags 0 to 2 into a new instance leaves login_type, user_type and session_type
     * at 0.
     */
    public void readFrom(JceInputStream _ix) {
        this.uid = _ix.read(this.uid, 0, false);
        this.openid = _ix.readString(1, false);
        this.access_token = _ix.readString(2, false);
        this.login_type = _ix.read(this.login_type, 3, false);
        this.user_type = _ix.read(this.user_type, 4, false);
        this.appid = _ix.readString(5, false);
        this.session_type = _ix.read(this.session_type, 6, false);
    }

    /**
     * Tags go out in ascending order from 0 to 6, matching readFrom. Setting openid to null drops
     * only tag 1, and every other field is still written.
     */
    public void writeTo(JceOutputStream _ox) {
        _ox.write(this.uid, 0);
        if (null != this.openid) {
            _ox.write(this.openid, 1);
        }
        if (null != this.access_token) {
            _ox.write(this.access_token, 2);
        }
        _ox.write(this.login_type, 3);
        _ox.write(this.user_type, 4);
        if (null != this.appid) {
            _ox.write(this.appid, 5);
        }
        _ox.write(this.session_type, 6);
    }

    static int cacheLoginType;
    static int cacheUserType;
    static int cacheSessionType;
}
