/*
 * Describes one binding record: two ids, a timestamp, a usage flag, a nickname, an openid string
 * and a type, serialized under JCE tags 0 to 6. Five of the seven fields are primitives that
 * writeTo writes unconditionally; only the two strings are skipped when null. SGamePlayInfo nests
 * this struct under its own tag 2 and keeps a static default instance of it as the read prototype,
 * so the tag numbers here must stay in step with any peer that decodes the nested record.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGameBindInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long bind_uin;
    /**
     * Passed through as a long under tag 1 with no conversion or validation in this class.
     */
    public long bind_ts;
    /**
     * Stored as an int rather than a boolean, and any value passes through unchanged; this class
     * gives no meaning to particular numbers.
     */
    public int if_using;
    @Nullable
    public String nick_name;
    @Nullable
    public String bind_wx_openid;
    public int bind_type;
    public long bind_uid;

    /**
     * Assigns fields without the this prefix, which has the same effect here because no parameters
     * shadow the fields.
     */
    public SGameBindInfo() {
        bind_uin = 0;
        bind_ts = 0;
        if_using = 0;
        nick_name = "";
        bind_wx_openid = "";
        bind_type = 0;
        bind_uid = 0;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // Each numeric read passes the field's current value as the fallback. For example, on a
        // reused instance, a record that lacks tag 2 keeps the previous if_using instead of
        // resetting it to 0.
        bind_uin = _os.read(bind_uin, 0, false);
        bind_ts = _os.read(bind_ts, 1, false);
        if_using = _os.read(if_using, 2, false);
        nick_name = _os.readString(3, false);
        bind_wx_openid = _os.readString(4, false);
        bind_type = _os.read(bind_type, 5, false);
        bind_uid = _os.read(bind_uid, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Writes tags in ascending order from 0 to 6, the same order readFrom reads them.
        _os.write(bind_uin, 0);
        _os.write(bind_ts, 1);
        _os.write(if_using, 2);
        if (nick_name != null) {
            _os.write(nick_name, 3);
        }
        if (bind_wx_openid != null) {
            _os.write(bind_wx_openid, 4);
        }
        _os.write(bind_type, 5);
        _os.write(bind_uid, 6);
    }

    /**
     * Overloads reset all seven fields, then assign their arguments in tag order. For example,
     * SGameBindInfo(5L, 100L) yields bind_uin 5, bind_ts 100, and 0 or "" for every other field.
     */
    public SGameBindInfo(long bind_uin) {
        this.bind_uin = 0;
        this.bind_ts = 0;
        this.if_using = 0;
        this.nick_name = "";
        this.bind_wx_openid = "";
        this.bind_type = 0;
        this.bind_uid = 0;
        this.bind_uin = bind_uin;
    }

    public SGameBindInfo(long bind_uin, long bind_ts) {
        this.bind_uin = 0;
        this.bind_ts = 0;
        this.if_using = 0;
        this.nick_name = "";
        this.bind_wx_openid = "";
        this.bind_type = 0;
        this.bind_uid = 0;
        this.bind_uin = bind_uin;
        this.bind_ts = bind_ts;
    }

    public SGameBindInfo(long bind_uin, long bind_ts, int if_using) {
        this.bind_uin = 0;
        this.bind_ts = 0;
        this.if_using = 0;
        this.nick_name = "";
        this.bind_wx_openid = "";
        this.bind_type = 0;
        this.bind_uid = 0;
        this.bind_uin = bind_uin;
        this.bind_ts = bind_ts;
        this.if_using = if_using;
    }

    public SGameBindInfo(long bind_uin, long bind_ts, int if_using, String nick_name) {
        this.bind_uin = 0;
        this.bind_ts = 0;
        this.if_using = 0;
        this.nick_name = "";
        this.bind_wx_openid = "";
        this.bind_type = 0;
        this.bind_uid = 0;
        this.bind_uin = bind_uin;
        this.bind_ts = bind_ts;
        this.if_using = if_using;
        this.nick_name = nick_name;
    }

    public SGameBindInfo(long bind_uin, long bind_ts, int if_using, String nick_name, String bind_wx_openid) {
        this.bind_uin = 0;
        this.bind_ts = 0;
        this.if_using = 0;
        this.nick_name = "";
        this.bind_wx_openid = "";
        this.bind_type = 0;
        this.bind_uid = 0;
        this.bind_uin = bind_uin;
        this.bind_ts = bind_ts;
        this.if_using = if_using;
        this.nick_name = nick_name;
        this.bind_wx_openid = bind_wx_openid;
    }

    public SGameBindInfo(long bind_uin, long bind_ts, int if_using, String nick_name, String bind_wx_openid,
            int bind_type) {
        this.bind_uin = 0;
        this.bind_ts = 0;
        this.if_using = 0;
        this.nick_name = "";
        this.bind_wx_openid = "";
        this.bind_type = 0;
        this.bind_uid = 0;
        this.bind_uin = bind_uin;
        this.bind_ts = bind_ts;
        this.if_using = if_using;
        this.nick_name = nick_name;
        this.bind_wx_openid = bind_wx_openid;
        this.bind_type = bind_type;
    }

    /**
     * Full constructor and the only overload that sets bind_uid.
     */
    public SGameBindInfo(long bind_uin, long bind_ts, int if_using, String nick_name, String bind_wx_openid,
            int bind_type, long bind_uid) {
        this.bind_uin = 0;
        this.bind_ts = 0;
        this.if_using = 0;
        this.nick_name = "";
        this.bind_wx_openid = "";
        this.bind_type = 0;
        this.bind_uid = 0;
        this.bind_uin = bind_uin;
        this.bind_ts = bind_ts;
        this.if_using = if_using;
        this.nick_name = nick_name;
        this.bind_wx_openid = bind_wx_openid;
        this.bind_type = bind_type;
        this.bind_uid = bind_uid;
    }
}
