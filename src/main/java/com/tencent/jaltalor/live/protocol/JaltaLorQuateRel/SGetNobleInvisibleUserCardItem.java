/*
 * Holds one user card entry as a JCE struct: three numbers, three strings and a nested
 * SGetUserCardRsp, stored under tags 0 through 6. writeTo emits each field under its tag, and
 * readFrom reads the same tags back, so a tag changed on one side must also change on the other.
 * Tag 6 is decoded through the static cache_real_info sample, which exists before any instance is
 * read.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 隐身用户卡片
 */
public final class SGetNobleInvisibleUserCardItem extends JceStruct {
    private static final long serialVersionUID = 0L;

    /**
     * 是否为隐身用户
     */
    public int is_invisible = 0;

    /**
     * Carried under tag 1 in both directions, between is_invisible and anchor_id.
     */
    public long uid = 0L;

    /**
     * 主播id
     */
    public long anchor_id = 0L;

    /**
     * 隐身用户昵称
     */
    @Nullable
    public String nick = "";

    /**
     * 隐身用户头像
     */
    @Nullable
    public String face_url = "";

    @Nullable
    public String big_face_url = "";

    /**
     * 用户卡片信息
     */
    @Nullable
    public SGetUserCardRsp real_info = null;

    public SGetNobleInvisibleUserCardItem() {
    }

    /**
     * Each shorter constructor sets a leading run of fields in tag order and leaves the rest at
     * their declared defaults; new SGetNobleInvisibleUserCardItem(1, 42L) gives anchor_id 0, nick
     * "" and real_info null.
     */
    public SGetNobleInvisibleUserCardItem(int is_invisible) {
        this.is_invisible = is_invisible;
    }

    public SGetNobleInvisibleUserCardItem(int is_invisible, long uid) {
        this.is_invisible = is_invisible;
        this.uid = uid;
    }

    public SGetNobleInvisibleUserCardItem(int is_invisible, long uid, long anchor_id) {
        this.is_invisible = is_invisible;
        this.uid = uid;
        this.anchor_id = anchor_id;
    }

    public SGetNobleInvisibleUserCardItem(int is_invisible, long uid, long anchor_id, String nick) {
        this.is_invisible = is_invisible;
        this.uid = uid;
        this.anchor_id = anchor_id;
        this.nick = nick;
    }

    public SGetNobleInvisibleUserCardItem(int is_invisible, long uid, long anchor_id, String nick, String face_url) {
        this.is_invisible = is_invisible;
        this.uid = uid;
        this.anchor_id = anchor_id;
        this.nick = nick;
        this.face_url = face_url;
    }

    public SGetNobleInvisibleUserCardItem(int is_invisible, long uid, long anchor_id, String nick, String face_url, String big_face_url) {
        this.is_invisible = is_invisible;
        this.uid = uid;
        this.anchor_id = anchor_id;
        this.nick = nick;
        this.face_url = face_url;
        this.big_face_url = big_face_url;
    }

    public SGetNobleInvisibleUserCardItem(int is_invisible, long uid, long anchor_id, String nick, String face_url, String big_face_url, SGetUserCardRsp real_info) {
        this.is_invisible = is_invisible;
        this.uid = uid;
        this.anchor_id = anchor_id;
        this.nick = nick;
        this.face_url = face_url;
        this.big_face_url = big_face_url;
        this.real_info = real_info;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // No read is required. A numeric read passes the current value to keep when its tag is
        // missing, so on a fresh object a message with only tags 0 and 2 leaves uid at 0.
        this.is_invisible = _is.read(is_invisible, 0, false);
        this.uid = _is.read(uid, 1, false);
        this.anchor_id = _is.read(anchor_id, 2, false);
        this.nick = _is.readString(3, false);
        this.face_url = _is.readString(4, false);
        this.big_face_url = _is.readString(5, false);
        // cache_real_info only tells the reader which struct type tag 6 holds; the cast narrows
        // the general struct result.
        this.real_info = (SGetUserCardRsp) _is.read(cache_real_info, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numbers are written unconditionally, so a zero still appears under its tag.
        _os.write(is_invisible, 0);
        _os.write(uid, 1);
        _os.write(anchor_id, 2);
        // A null string or null real_info is skipped and its tag left out; the default "" is
        // non-null and is written.
        if (null != nick) {
            _os.write(nick, 3);
        }
        if (null != face_url) {
            _os.write(face_url, 4);
        }
        if (null != big_face_url) {
            _os.write(big_face_url, 5);
        }
        if (null != real_info) {
            _os.write(real_info, 6);
        }
    }

    /**
     * Built once at class initialization and shared by every instance, so every decode of tag 6
     * passes this same object.
     */
    static SGetUserCardRsp cache_real_info = new SGetUserCardRsp();
}
