/*
 * Describes one anchor entry with an id, a nickname, a face url, a popularity, a fan count, a
 * status code, a status text and a room id, encoded as a JCE struct under tags 0 to 7. It nests no
 * other struct, so readFrom needs no prototype objects. The constructors set fields in tag order
 * and leave the rest at their defaults.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMultiPKInviteItem extends JceStruct {

    private static final long serialVersionUID = 0L;

    public long anchor_id = 0L;

    @Nullable
    public String nick_name = "";

    @Nullable
    public String face_url = "";

    public int cur_popularity = 0;

    public int fans_num = 0;

    public int status = 0;

    @Nullable
    public String status_desc = "";

    public long room_id = 0L;

    public SMultiPKInviteItem() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Tags are read in the same 0 to 7 order that writeTo emits them. Changing a tag number
        // would break compatibility with data already encoded under the old numbers.
        this.anchor_id = input.read(this.anchor_id, 0, false);
        // Each readString overwrites its field, so the "" defaults of nick_name, face_url and
        // status_desc do not act as fallbacks the way the numeric fields' current values do.
        this.nick_name = input.readString(1, false);
        this.face_url = input.readString(2, false);
        this.cur_popularity = input.read(this.cur_popularity, 3, false);
        this.fans_num = input.read(this.fans_num, 4, false);
        this.status = input.read(this.status, 5, false);
        this.status_desc = input.readString(6, false);
        this.room_id = input.read(this.room_id, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.anchor_id, 0);
        // Only the three string fields can be skipped; a null here leaves tag 1 out of the output.
        String nick_name = this.nick_name;
        if (nick_name != null) {
            output.write(nick_name, 1);
        }
        String face_url = this.face_url;
        if (face_url != null) {
            output.write(face_url, 2);
        }
        output.write(this.cur_popularity, 3);
        output.write(this.fans_num, 4);
        output.write(this.status, 5);
        String status_desc = this.status_desc;
        if (status_desc != null) {
            output.write(status_desc, 6);
        }
        // room_id comes last at tag 7 and is always written, including when it is 0.
        output.write(this.room_id, 7);
    }

    /**
     * Each overload adds one field in tag order. For example, new SMultiPKInviteItem(5L, "a")
     * leaves face_url as "", all counts at 0 and room_id at 0.
     */
    public SMultiPKInviteItem(long anchor_id) {
        this.anchor_id = anchor_id;
    }

    public SMultiPKInviteItem(long anchor_id, String nick_name) {
        this.anchor_id = anchor_id;
        this.nick_name = nick_name;
    }

    public SMultiPKInviteItem(long anchor_id, String nick_name, String face_url) {
        this.anchor_id = anchor_id;
        this.nick_name = nick_name;
        this.face_url = face_url;
    }

    public SMultiPKInviteItem(long anchor_id, String nick_name, String face_url, int cur_popularity) {
        this.anchor_id = anchor_id;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.cur_popularity = cur_popularity;
    }

    public SMultiPKInviteItem(long anchor_id, String nick_name, String face_url, int cur_popularity, int fans_num) {
        this.anchor_id = anchor_id;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.cur_popularity = cur_popularity;
        this.fans_num = fans_num;
    }

    public SMultiPKInviteItem(long anchor_id, String nick_name, String face_url, int cur_popularity, int fans_num, int status) {
        this.anchor_id = anchor_id;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.cur_popularity = cur_popularity;
        this.fans_num = fans_num;
        this.status = status;
    }

    public SMultiPKInviteItem(long anchor_id, String nick_name, String face_url, int cur_popularity, int fans_num, int status, String status_desc) {
        this.anchor_id = anchor_id;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.cur_popularity = cur_popularity;
        this.fans_num = fans_num;
        this.status = status;
        this.status_desc = status_desc;
    }

    /**
     * Only this overload sets room_id; with fewer arguments it stays 0.
     */
    public SMultiPKInviteItem(long anchor_id, String nick_name, String face_url, int cur_popularity, int fans_num, int status, String status_desc, long room_id) {
        this.anchor_id = anchor_id;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.cur_popularity = cur_popularity;
        this.fans_num = fans_num;
        this.status = status;
        this.status_desc = status_desc;
        this.room_id = room_id;
    }
}
