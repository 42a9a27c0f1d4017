/*
 * Holds one PK invite entry, made of an anchor id, three text fields and three int counters, and
 * converts it to and from a JCE tagged stream. writeTo emits each field under a fixed tag from 0
 * to 6, and readFrom reads the same tags back, so the two methods must keep identical tag numbers
 * for the peer to decode the entry. Null strings are left out of the output, while the numeric
 * fields are always written.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * PK邀请项
 */
public final class SInviteItem extends JceStruct {

    /**
     * 主播id
     */
    public long anchor_id = 0;

    /**
     * 昵称
     */
    @Nullable
    public String nick_name = "";

    /**
     * 头像地址
     */
    @Nullable
    public String face_url = "";

    /**
     * 当前等级
     */
    @Nullable
    public String cur_level = "";

    /**
     * 当前排名
     */
    public int cur_rank = 0;

    /**
     * 当前人气
     */
    public int cur_popularity = 0;

    /**
     * 粉丝数量
     */
    public int fans_num = 0;

    public SInviteItem() {
    }

    /**
     * Each constructor sets a leading run of fields in declaration order and leaves the rest at
     * their initializers. For example, new SInviteItem(7L, "a") keeps face_url and cur_level at ""
     * and all three counters at 0.
     */
    public SInviteItem(long anchor_id) {
        this.anchor_id = anchor_id;
    }

    public SInviteItem(long anchor_id, String nick_name) {
        this.anchor_id = anchor_id;
        this.nick_name = nick_name;
    }

    public SInviteItem(long anchor_id, String nick_name, String face_url) {
        this.anchor_id = anchor_id;
        this.nick_name = nick_name;
        this.face_url = face_url;
    }

    public SInviteItem(long anchor_id, String nick_name, String face_url, String cur_level) {
        this.anchor_id = anchor_id;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.cur_level = cur_level;
    }

    public SInviteItem(long anchor_id, String nick_name, String face_url, String cur_level, int cur_rank) {
        this.anchor_id = anchor_id;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.cur_level = cur_level;
        this.cur_rank = cur_rank;
    }

    public SInviteItem(long anchor_id, String nick_name, String face_url, String cur_level, int cur_rank,
            int cur_popularity) {
        this.anchor_id = anchor_id;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.cur_level = cur_level;
        this.cur_rank = cur_rank;
        this.cur_popularity = cur_popularity;
    }

    public SInviteItem(long anchor_id, String nick_name, String face_url, String cur_level, int cur_rank,
            int cur_popularity, int fans_num) {
        this.anchor_id = anchor_id;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.cur_level = cur_level;
        this.cur_rank = cur_rank;
        this.cur_popularity = cur_popularity;
        this.fans_num = fans_num;
    }

    /**
     * Numeric reads pass the field's current value as the fallback, so a reused instance keeps its
     * old cur_rank when tag 4 is absent. The three string reads take no fallback argument and
     * replace the field with whatever readString returns.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.anchor_id = _is.read(this.anchor_id, 0, false);
        this.nick_name = _is.readString(1, false);
        this.face_url = _is.readString(2, false);
        this.cur_level = _is.readString(3, false);
        this.cur_rank = _is.read(this.cur_rank, 4, false);
        this.cur_popularity = _is.read(this.cur_popularity, 5, false);
        this.fans_num = _is.read(this.fans_num, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.anchor_id, 0);
        // A null string is skipped rather than written, so its tag is missing from the output and
        // a reader sees that field as absent.
        if (null != this.nick_name) {
            _os.write(this.nick_name, 1);
        }
        if (null != this.face_url) {
            _os.write(this.face_url, 2);
        }
        if (null != this.cur_level) {
            _os.write(this.cur_level, 3);
        }
        _os.write(this.cur_rank, 4);
        _os.write(this.cur_popularity, 5);
        _os.write(this.fans_num, 6);
    }

    private static final long serialVersionUID = 0L;
}
