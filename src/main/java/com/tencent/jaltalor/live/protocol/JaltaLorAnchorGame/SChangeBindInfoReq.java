/*
 * Holds a request to change binding details, including an optional list of integer attributes, and
 * encodes it under JCE tags 0 to 5. The static cache_hide_attrs list is passed to the reader for
 * tag 3 as a prototype, so the reader knows the list holds Integer elements. hide_attrs starts as
 * null in every constructor that does not receive it, so writeTo omits tag 3 until a list is
 * supplied. readFrom and writeTo must keep the same tag numbers for fields to survive a round
 * trip.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SChangeBindInfoReq extends JceStruct {
    public static final String WNS_COMMAND = "SChangeBindInfo";
    private static final long serialVersionUID = 0L;
    /**
     * Shared by all instances, and this class does not change it after the static block. It is
     * passed to the JCE list reader only to describe the element type.
     */
    static ArrayList<Integer> cache_hide_attrs;
    @Nullable
    public String game_id;
    public long bind_uin;
    @Nullable
    public String pid;
    /**
     * Null by default, meaning no list is sent. An empty non-null list is different: it passes the
     * null check in writeTo and is written as a zero-length list under tag 3.
     */
    @Nullable
    public ArrayList<Integer> hide_attrs;
    @Nullable
    public String bind_wx_openid;
    public long bind_uid;

    static {
        // The single 0 element gives the JCE reader an Integer sample to decode list items
        // against; an empty prototype would give it no element type.
        cache_hide_attrs = new ArrayList<Integer>();
        cache_hide_attrs.add(0);
    }

    public SChangeBindInfoReq() {
        this.game_id = "";
        this.bind_uin = 0;
        this.pid = "";
        this.hide_attrs = null;
        this.bind_wx_openid = "";
        this.bind_uid = 0;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        this.game_id = _os.readString(0, false);
        this.bind_uin = _os.read(this.bind_uin, 1, false);
        this.pid = _os.readString(2, false);
        // The read result replaces hide_attrs outright instead of merging with a previous list.
        // The raw cast is unchecked, so element types depend on the prototype.
        this.hide_attrs = (ArrayList) _os.read((Object) cache_hide_attrs, 3, false);
        this.bind_wx_openid = _os.readString(4, false);
        this.bind_uid = _os.read(this.bind_uid, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.game_id != null) {
            _os.write(this.game_id, 0);
        }
        _os.write(this.bind_uin, 1);
        if (this.pid != null) {
            _os.write(this.pid, 2);
        }
        // Skipping null keeps tag 3 out of the output entirely rather than writing an empty list.
        if (this.hide_attrs != null) {
            _os.write(this.hide_attrs, 3);
        }
        if (this.bind_wx_openid != null) {
            _os.write(this.bind_wx_openid, 4);
        }
        _os.write(this.bind_uid, 5);
    }

    public SChangeBindInfoReq(String game_id) {
        this.game_id = "";
        this.bind_uin = 0;
        this.pid = "";
        this.hide_attrs = null;
        this.bind_wx_openid = "";
        this.bind_uid = 0;
        this.game_id = game_id;
    }

    public SChangeBindInfoReq(String game_id, long bind_uin) {
        this.game_id = "";
        this.bind_uin = 0;
        this.pid = "";
        this.hide_attrs = null;
        this.bind_wx_openid = "";
        this.bind_uid = 0;
        this.game_id = game_id;
        this.bind_uin = bind_uin;
    }

    public SChangeBindInfoReq(String game_id, long bind_uin, String pid) {
        this.game_id = "";
        this.bind_uin = 0;
        this.pid = "";
        this.hide_attrs = null;
        this.bind_wx_openid = "";
        this.bind_uid = 0;
        this.game_id = game_id;
        this.bind_uin = bind_uin;
        this.pid = pid;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * appear in the next writeTo.
     */
    public SChangeBindInfoReq(String game_id, long bind_uin, String pid, ArrayList<Integer> hide_attrs) {
        this.game_id = "";
        this.bind_uin = 0;
        this.pid = "";
        this.hide_attrs = null;
        this.bind_wx_openid = "";
        this.bind_uid = 0;
        this.game_id = game_id;
        this.bind_uin = bind_uin;
        this.pid = pid;
        this.hide_attrs = hide_attrs;
    }

    public SChangeBindInfoReq(String game_id, long bind_uin, String pid, ArrayList<Integer> hide_attrs,
            String bind_wx_openid) {
        this.game_id = "";
        this.bind_uin = 0;
        this.pid = "";
        this.hide_attrs = null;
        this.bind_wx_openid = "";
        this.bind_uid = 0;
        this.game_id = game_id;
        this.bind_uin = bind_uin;
        this.pid = pid;
        this.hide_attrs = hide_attrs;
        this.bind_wx_openid = bind_wx_openid;
    }

    /**
     * Full constructor and the only one that sets bind_uid; it still writes tag 5 as 0 when
     * bind_uid is 0.
     */
    public SChangeBindInfoReq(String game_id, long bind_uin, String pid, ArrayList<Integer> hide_attrs,
            String bind_wx_openid, long bind_uid) {
        this.game_id = "";
        this.bind_uin = 0;
        this.pid = "";
        this.hide_attrs = null;
        this.bind_wx_openid = "";
        this.bind_uid = 0;
        this.game_id = game_id;
        this.bind_uin = bind_uin;
        this.pid = pid;
        this.hide_attrs = hide_attrs;
        this.bind_wx_openid = bind_wx_openid;
        this.bind_uid = bind_uid;
    }
}
