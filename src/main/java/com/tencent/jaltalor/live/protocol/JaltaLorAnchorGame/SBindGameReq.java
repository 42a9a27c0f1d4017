/*
 * Holds the fields of a game-binding request and converts them to and from the JCE tagged binary
 * format. writeTo emits each field under a fixed tag from 0 to 8 and skips any string field that
 * is null. readFrom reads the same tags back in the same ascending order, so both methods must
 * keep identical tag numbers for a round trip to restore every field. Each constructor first
 * resets all nine fields to empty strings or zero, then copies its arguments into the leading
 * fields and leaves the rest at those defaults.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBindGameReq extends JceStruct {
    /**
     * Command name constant kept with this request type; writeTo does not encode it.
     */
    public static final java.lang.String WNS_COMMAND = "SBindGame";
    private static final long serialVersionUID = 0L;
    /**
     * May become null when a caller assigns null or readFrom stores the result of an optional
     * read; writeTo then leaves tag 0 out.
     */
    @Nullable
    public String game_id;
    @Nullable
    public String openid;
    @Nullable
    public String access_token;
    /**
     * Primitive fields like this one have no null check in writeTo, so a value of 0 still occupies
     * its tag (3 here) in the output.
     */
    public long bind_uin;
    @Nullable
    public String bind_skey;
    public int bind_type;
    @Nullable
    public String wx_gameid;
    public long bind_uid;
    @Nullable
    public String appid;

    /**
     * Starts every string at "" rather than null, so a fresh request serializes all nine tags.
     */
    public SBindGameReq() {
        this.game_id = "";
        this.openid = "";
        this.access_token = "";
        this.bind_uin = 0;
        this.bind_skey = "";
        this.bind_type = 0;
        this.wx_gameid = "";
        this.bind_uid = 0;
        this.appid = "";
    }

    /**
     * Reads tags 0 to 8 in ascending order with isRequire false, so an absent tag is not treated
     * as an error. Each numeric read passes the field's current value as the fallback. For
     * example, input carrying only tags 0 and 3 leaves bind_type and bind_uid at whatever they
     * held before the call, which is 0 on a fresh instance.
     */
    @Override
    public void readFrom(JceInputStream _os) {
        this.game_id = _os.readString(0, false);
        this.openid = _os.readString(1, false);
        this.access_token = _os.readString(2, false);
        this.bind_uin = _os.read(this.bind_uin, 3, false);
        this.bind_skey = _os.readString(4, false);
        this.bind_type = _os.read(this.bind_type, 5, false);
        this.wx_gameid = _os.readString(6, false);
        this.bind_uid = _os.read(this.bind_uid, 7, false);
        this.appid = _os.readString(8, false);
    }

    /**
     * Writes in ascending tag order, matching readFrom. The null checks drop a string tag entirely
     * instead of passing null to the stream.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.game_id != null) {
            _os.write(this.game_id, 0);
        }
        if (this.openid != null) {
            _os.write(this.openid, 1);
        }
        if (this.access_token != null) {
            _os.write(this.access_token, 2);
        }
        _os.write(this.bind_uin, 3);
        if (this.bind_skey != null) {
            _os.write(this.bind_skey, 4);
        }
        _os.write(this.bind_type, 5);
        if (this.wx_gameid != null) {
            _os.write(this.wx_gameid, 6);
        }
        _os.write(this.bind_uid, 7);
        if (this.appid != null) {
            _os.write(this.appid, 8);
        }
    }

    /**
     * Every overload repeats the full reset before assigning its arguments, so omitted trailing
     * parameters end up as "" or 0. For example, new SBindGameReq("g", "o") leaves access_token at
     * "" and bind_uin at 0.
     */
    public SBindGameReq(String game_id) {
        this.game_id = "";
        this.openid = "";
        this.access_token = "";
        this.bind_uin = 0;
        this.bind_skey = "";
        this.bind_type = 0;
        this.wx_gameid = "";
        this.bind_uid = 0;
        this.appid = "";
        // Assigned after the reset, so the argument overrides the default "" even when it is null.
        this.game_id = game_id;
    }

    public SBindGameReq(String game_id, String openid) {
        this.game_id = "";
        this.openid = "";
        this.access_token = "";
        this.bind_uin = 0;
        this.bind_skey = "";
        this.bind_type = 0;
        this.wx_gameid = "";
        this.bind_uid = 0;
        this.appid = "";
        this.game_id = game_id;
        this.openid = openid;
    }

    public SBindGameReq(String game_id, String openid, String access_token) {
        this.game_id = "";
        this.openid = "";
        this.access_token = "";
        this.bind_uin = 0;
        this.bind_skey = "";
        this.bind_type = 0;
        this.wx_gameid = "";
        this.bind_uid = 0;
        this.appid = "";
        this.game_id = game_id;
        this.openid = openid;
        this.access_token = access_token;
    }

    public SBindGameReq(String game_id, String openid, String access_token, long bind_uin) {
        this.game_id = "";
        this.openid = "";
        this.access_token = "";
        this.bind_uin = 0;
        this.bind_skey = "";
        this.bind_type = 0;
        this.wx_gameid = "";
        this.bind_uid = 0;
        this.appid = "";
        this.game_id = game_id;
        this.openid = openid;
        this.access_token = access_token;
        this.bind_uin = bind_uin;
    }

    /**
     * Parameters follow tag order, so the fifth argument, bind_skey, lands at tag 4.
     */
    public SBindGameReq(String game_id, String openid, String access_token, long bind_uin, String bind_skey) {
        this.game_id = "";
        this.openid = "";
        this.access_token = "";
        this.bind_uin = 0;
        this.bind_skey = "";
        this.bind_type = 0;
        this.wx_gameid = "";
        this.bind_uid = 0;
        this.appid = "";
        this.game_id = game_id;
        this.openid = openid;
        this.access_token = access_token;
        this.bind_uin = bind_uin;
        this.bind_skey = bind_skey;
    }

    public SBindGameReq(String game_id, String openid, String access_token, long bind_uin, String bind_skey,
            int bind_type) {
        this.game_id = "";
        this.openid = "";
        this.access_token = "";
        this.bind_uin = 0;
        this.bind_skey = "";
        this.bind_type = 0;
        this.wx_gameid = "";
        this.bind_uid = 0;
        this.appid = "";
        this.game_id = game_id;
        this.openid = openid;
        this.access_token = access_token;
        this.bind_uin = bind_uin;
        this.bind_skey = bind_skey;
        this.bind_type = bind_type;
    }

    public SBindGameReq(String game_id, String openid, String access_token, long bind_uin, String bind_skey,
            int bind_type, String wx_gameid) {
        this.game_id = "";
        this.openid = "";
        this.access_token = "";
        this.bind_uin = 0;
        this.bind_skey = "";
        this.bind_type = 0;
        this.wx_gameid = "";
        this.bind_uid = 0;
        this.appid = "";
        this.game_id = game_id;
        this.openid = openid;
        this.access_token = access_token;
        this.bind_uin = bind_uin;
        this.bind_skey = bind_skey;
        this.bind_type = bind_type;
        this.wx_gameid = wx_gameid;
    }

    /**
     * Sets bind_uid (tag 7) but leaves appid at "", which is still written under tag 8.
     */
    public SBindGameReq(String game_id, String openid, String access_token, long bind_uin, String bind_skey,
            int bind_type, String wx_gameid, long bind_uid) {
        this.game_id = "";
        this.openid = "";
        this.access_token = "";
        this.bind_uin = 0;
        this.bind_skey = "";
        this.bind_type = 0;
        this.wx_gameid = "";
        this.bind_uid = 0;
        this.appid = "";
        this.game_id = game_id;
        this.openid = openid;
        this.access_token = access_token;
        this.bind_uin = bind_uin;
        this.bind_skey = bind_skey;
        this.bind_type = bind_type;
        this.wx_gameid = wx_gameid;
        this.bind_uid = bind_uid;
    }

    /**
     * Full constructor that sets all nine fields; it is the only overload that sets appid.
     */
    public SBindGameReq(String game_id, String openid, String access_token, long bind_uin, String bind_skey,
            int bind_type, String wx_gameid, long bind_uid, String appid) {
        this.game_id = "";
        this.openid = "";
        this.access_token = "";
        this.bind_uin = 0;
        this.bind_skey = "";
        this.bind_type = 0;
        this.wx_gameid = "";
        this.bind_uid = 0;
        this.appid = "";
        this.game_id = game_id;
        this.openid = openid;
        this.access_token = access_token;
        this.bind_uin = bind_uin;
        this.bind_skey = bind_skey;
        this.bind_type = bind_type;
        this.wx_gameid = wx_gameid;
        this.bind_uid = bind_uid;
        this.appid = appid;
    }
}
