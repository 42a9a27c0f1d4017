/*
 * Holds a user record of fifteen fields and converts it to and from JCE tagged encoding, binding
 * each field to a fixed tag from 0 to 14 in declaration order. readFrom and writeTo walk those
 * tags in the same ascending order, so a field's tag must change in both places at once. The two
 * nested structs are decoded against static template objects, which are built when the class loads
 * and shared by every instance. Each of the sixteen constructors resets every field to its default
 * and then assigns a leading run of arguments in tag order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame.SGameBindInfo;

public final class SUserInfo extends JceStruct {

    /**
     * Template handed to the reader for tag 9. Because it is static, one object serves every
     * SUserInfo, and it is never encoded itself.
     */
    static SGameBindInfo cache_bind_data;
    /**
     * Plays the same part for tag 12, with SBannedExtraInfo as the type.
     */
    static SBannedExtraInfo cache_banned_extra_info;
    private static final long serialVersionUID = 0L;

    @Nullable
    public String channel_id;
    @Nullable
    public String header;
    @Nullable
    public String nick_name;
    /**
     * role, verify_role, if_need_bind, status and share_status are plain ints at tags 3, 6, 8, 10
     * and 13; having no null state, each is written on every call to writeTo.
     */
    public int role;
    /**
     * uid and uin sit at tags 4 and 5, and room_id sits at tag 14; all three go through the long
     * overloads of read and write.
     */
    public long uid;
    public long uin;
    public int verify_role;
    @Nullable
    public String last_live_game_id;
    public int if_need_bind;
    /**
     * Null by default, so tag 9 is missing from the output until a constructor, readFrom or a
     * caller assigns it.
     */
    @Nullable
    public SGameBindInfo bind_data;
    public int status;
    @Nullable
    public String banned_reason;
    /**
     * Also null by default, so tag 12 follows the same rule as tag 9.
     */
    @Nullable
    public SBannedExtraInfo banned_extra_info;
    public int share_status;
    public long room_id;

    static {
        // Runs once at class load, before any readFrom can need the templates.
        SUserInfo.cache_bind_data = new SGameBindInfo();
        SUserInfo.cache_banned_extra_info = new SBannedExtraInfo();
    }

    /**
     * Defines the baseline that every other constructor repeats: empty strings, zero numbers and
     * null structs. readFrom passes the numeric values back to the reader as defaults, so on a
     * fresh object a numeric tag missing from the stream leaves its field at 0.
     */
    public SUserInfo() {
        this.channel_id = "";
        this.header = "";
        this.nick_name = "";
        this.role = 0;
        this.uid = 0;
        this.uin = 0;
        this.verify_role = 0;
        this.last_live_game_id = "";
        this.if_need_bind = 0;
        this.bind_data = null;
        this.status = 0;
        this.banned_reason = "";
        this.banned_extra_info = null;
        this.share_status = 0;
        this.room_id = 0;
    }

    /**
     * Fills the fields from tags 0 to 14 in order. Each numeric read passes the field's current
     * value as the default argument, and the strings take whatever the reader returns. The two
     * nested structs are read against the static templates and cast to their classes.
     */
    @Override
    public void readFrom(JceInputStream input) {
        this.channel_id = input.readString(0, false);
        this.header = input.readString(1, false);
        this.nick_name = input.readString(2, false);
        this.role = input.read(this.role, 3, false);
        this.uid = input.read(this.uid, 4, false);
        this.uin = input.read(this.uin, 5, false);
        this.verify_role = input.read(this.verify_role, 6, false);
        this.last_live_game_id = input.readString(7, false);
        this.if_need_bind = input.read(this.if_need_bind, 8, false);
        // Tag 9 must be read against cache_bind_data, whose class matches the SGameBindInfo cast
        // on this line; tag 12 pairs the other template with its own cast.
        this.bind_data = (SGameBindInfo)input.read(SUserInfo.cache_bind_data, 9, false);
        this.status = input.read(this.status, 10, false);
        this.banned_reason = input.readString(11, false);
        this.banned_extra_info = (SBannedExtraInfo)input.read(SUserInfo.cache_banned_extra_info, 12, false);
        this.share_status = input.read(this.share_status, 13, false);
        this.room_id = input.read(this.room_id, 14, false);
    }

    /**
     * Writes tags 0 to 14 in ascending order. The eight numeric fields are always written, while
     * the five strings and two structs are written only when non-null. A default instance
     * therefore yields thirteen tags, everything except 9 and 12.
     */
    @Override
    public void writeTo(JceOutputStream output) {
        // One String local is reused for each of the five string fields, and each is reloaded from
        // its field just before its own null check.
        String value = this.channel_id;
        if(value != null) {
            output.write(value, 0);
        }

        value = this.header;
        if(value != null) {
            output.write(value, 1);
        }

        value = this.nick_name;
        if(value != null) {
            output.write(value, 2);
        }

        // Numeric fields go out unconditionally, so a value of 0 is still present in the encoding.
        output.write(this.role, 3);
        output.write(this.uid, 4);
        output.write(this.uin, 5);
        output.write(this.verify_role, 6);
        value = this.last_live_game_id;
        if(value != null) {
            output.write(value, 7);
        }

        output.write(this.if_need_bind, 8);
        // The field is read once into a local, so the null check and the write see the same
        // reference.
        SGameBindInfo bindInfo = this.bind_data;
        if(bindInfo != null) {
            output.write(bindInfo, 9);
        }

        output.write(this.status, 10);
        value = this.banned_reason;
        if(value != null) {
            output.write(value, 11);
        }

        SBannedExtraInfo extraInfo = this.banned_extra_info;
        if(extraInfo != null) {
            output.write(extraInfo, 12);
        }

        output.write(this.share_status, 13);
        // room_id takes the last tag in use, 14. Any added field needs an unused tag number in
        // both this method and readFrom.
        output.write(this.room_id, 14);
    }

    /**
     * Resets all fifteen fields to the no-arg defaults, then overwrites channel_id. Because the
     * argument is assigned last, passing null leaves channel_id null and writeTo omits tag 0,
     * whereas the default empty string would have been written.
     */
    public SUserInfo(String channel_id) {
        this.channel_id = "";
        this.header = "";
        this.nick_name = "";
        this.role = 0;
        this.uid = 0;
        this.uin = 0;
        this.verify_role = 0;
        this.last_live_game_id = "";
        this.if_need_bind = 0;
        this.bind_data = null;
        this.status = 0;
        this.banned_reason = "";
        this.banned_extra_info = null;
        this.share_status = 0;
        this.room_id = 0;
        this.channel_id = channel_id;
    }

    /**
     * Runs the same reset, then sets channel_id and header, the first two tags. For example,
     * SUserInfo("a", "b") encodes tags 0 and 1 as "a" and "b" and tag 2 as an empty string.
     */
    public SUserInfo(String channel_id, String header) {
        this.channel_id = "";
        this.header = "";
        this.nick_name = "";
        this.role = 0;
        this.uid = 0;
        this.uin = 0;
        this.verify_role = 0;
        this.last_live_game_id = "";
        this.if_need_bind = 0;
        this.bind_data = null;
        this.status = 0;
        this.banned_reason = "";
        this.banned_extra_info = null;
        this.share_status = 0;
        this.room_id = 0;
        this.channel_id = channel_id;
        this.header = header;
    }

    /**
     * Sets the three string tags 0 to 2. Every numeric field stays 0 and both nested structs stay
     * null, so the encoded message has 13 tags, without 9 and 12.
     */
    public SUserInfo(String channel_id, String header, String nick_name) {
        this.channel_id = "";
        this.header = "";
        this.nick_name = "";
        this.role = 0;
        this.uid = 0;
        this.uin = 0;
        this.verify_role = 0;
        this.last_live_game_id = "";
        this.if_need_bind = 0;
        this.bind_data = null;
        this.status = 0;
        this.banned_reason = "";
        this.banned_extra_info = null;
        this.share_status = 0;
        this.room_id = 0;
        this.channel_id = channel_id;
        this.header = header;
        this.nick_name = nick_name;
    }

    /**
     * Adds role at tag 3. An int argument has no null case, so whatever is passed, including 0,
     * always appears in the output.
     */
    public SUserInfo(String channel_id, String header, String nick_name, int role) {
        this.channel_id = "";
        this.header = "";
        this.nick_name = "";
        this.role = 0;
        this.uid = 0;
        this.uin = 0;
        this.verify_role = 0;
        this.last_live_game_id = "";
        this.if_need_bind = 0;
        this.bind_data = null;
        this.status = 0;
        this.banned_reason = "";
        this.banned_extra_info = null;
        this.share_status = 0;
        this.room_id = 0;
        this.channel_id = channel_id;
        this.header = header;
        this.nick_name = nick_name;
        this.role = role;
    }

    /**
     * Adds uid, a long at tag 4. uin, the other long, stays 0 and is still written at tag 5.
     */
    public SUserInfo(String channel_id, String header, String nick_name, int role, long uid) {
        this.channel_id = "";
        this.header = "";
        this.nick_name = "";
        this.role = 0;
        this.uid = 0;
        this.uin = 0;
        this.verify_role = 0;
        this.last_live_game_id = "";
        this.if_need_bind = 0;
        this.bind_data = null;
        this.status = 0;
        this.banned_reason = "";
        this.banned_extra_info = null;
        this.share_status = 0;
        this.room_id = 0;
        this.channel_id = channel_id;
        this.header = header;
        this.nick_name = nick_name;
        this.role = role;
        this.uid = uid;
    }

    /**
     * Adds uin at tag 5, completing the pair of longs. This class narrows neither value to int on
     * the way through write and read.
     */
    public SUserInfo(String channel_id, String header, String nick_name, int role, long uid, long uin) {
        this.channel_id = "";
        this.header = "";
        this.nick_name = "";
        this.role = 0;
        this.uid = 0;
        this.uin = 0;
        this.verify_role = 0;
        this.last_live_game_id = "";
        this.if_need_bind = 0;
        this.bind_data = null;
        this.status = 0;
        this.banned_reason = "";
        this.banned_extra_info = null;
        this.share_status = 0;
        this.room_id = 0;
        this.channel_id = channel_id;
        this.header = header;
        this.nick_name = nick_name;
        this.role = role;
        this.uid = uid;
        this.uin = uin;
    }

    /**
     * Adds verify_role at tag 6, the last field before last_live_game_id. That string and
     * banned_reason stay empty strings.
     */
    public SUserInfo(String channel_id, String header, String nick_name, int role, long uid, long uin, int verify_role) {
        this.channel_id = "";
        this.header = "";
        this.nick_name = "";
        this.role = 0;
        this.uid = 0;
        this.uin = 0;
        this.verify_role = 0;
        this.last_live_game_id = "";
        this.if_need_bind = 0;
        this.bind_data = null;
        this.status = 0;
        this.banned_reason = "";
        this.banned_extra_info = null;
        this.share_status = 0;
        this.room_id = 0;
        this.channel_id = channel_id;
        this.header = header;
        this.nick_name = nick_name;
        this.role = role;
        this.uid = uid;
        this.uin = uin;
        this.verify_role = verify_role;
    }

    /**
     * Adds last_live_game_id at tag 7. Like the other strings it is written only when non-null, so
     * null and an empty string encode differently.
     */
    public SUserInfo(String channel_id, String header, String nick_name, int role, long uid, long uin, int verify_role, String last_live_game_id) {
        this.channel_id = "";
        this.header = "";
        this.nick_name = "";
        this.role = 0;
        this.uid = 0;
        this.uin = 0;
        this.verify_role = 0;
        this.last_live_game_id = "";
        this.if_need_bind = 0;
        this.bind_data = null;
        this.status = 0;
        this.banned_reason = "";
        this.banned_extra_info = null;
        this.share_status = 0;
        this.room_id = 0;
        this.channel_id = channel_id;
        this.header = header;
        this.nick_name = nick_name;
        this.role = role;
        this.uid = uid;
        this.uin = uin;
        this.verify_role = verify_role;
        this.last_live_game_id = last_live_game_id;
    }

    /**
     * Adds if_need_bind at tag 8, the int just before bind_data. bind_data itself stays null, so
     * this overload never produces tag 9.
     */
    public SUserInfo(String channel_id, String header, String nick_name, int role, long uid, long uin, int verify_role, String last_live_game_id, int if_need_bind) {
        this.channel_id = "";
        this.header = "";
        this.nick_name = "";
        this.role = 0;
        this.uid = 0;
        this.uin = 0;
        this.verify_role = 0;
        this.last_live_game_id = "";
        this.if_need_bind = 0;
        this.bind_data = null;
        this.status = 0;
        this.banned_reason = "";
        this.banned_extra_info = null;
        this.share_status = 0;
        this.room_id = 0;
        this.channel_id = channel_id;
        this.header = header;
        this.nick_name = nick_name;
        this.role = role;
        this.uid = uid;
        this.uin = uin;
        this.verify_role = verify_role;
        this.last_live_game_id = last_live_game_id;
        this.if_need_bind = if_need_bind;
    }

    /**
     * Adds bind_data at tag 9. The reference is stored as given, so later changes to the caller's
     * SGameBindInfo show up in this object's next writeTo.
     */
    public SUserInfo(String channel_id, String header, String nick_name, int role, long uid, long uin, int verify_role, String last_live_game_id, int if_need_bind, SGameBindInfo bind_data) {
        this.channel_id = "";
        this.header = "";
        this.nick_name = "";
        this.role = 0;
        this.uid = 0;
        this.uin = 0;
        this.verify_role = 0;
        this.last_live_game_id = "";
        this.if_need_bind = 0;
        this.bind_data = null;
        this.status = 0;
        this.banned_reason = "";
        this.banned_extra_info = null;
        this.share_status = 0;
        this.room_id = 0;
        this.channel_id = channel_id;
        this.header = header;
        this.nick_name = nick_name;
        this.role = role;
        this.uid = uid;
        this.uin = uin;
        this.verify_role = verify_role;
        this.last_live_game_id = last_live_game_id;
        this.if_need_bind = if_need_bind;
        this.bind_data = bind_data;
    }

    /**
     * Adds status at tag 10. banned_reason and banned_extra_info, which follow it, keep their
     * defaults of an empty string and null.
     */
    public SUserInfo(String channel_id, String header, String nick_name, int role, long uid, long uin, int verify_role, String last_live_game_id, int if_need_bind, SGameBindInfo bind_data, int status) {
        this.channel_id = "";
        this.header = "";
        this.nick_name = "";
        this.role = 0;
        this.uid = 0;
        this.uin = 0;
        this.verify_role = 0;
        this.last_live_game_id = "";
        this.if_need_bind = 0;
        this.bind_data = null;
        this.status = 0;
        this.banned_reason = "";
        this.banned_extra_info = null;
        this.share_status = 0;
        this.room_id = 0;
        this.channel_id = channel_id;
        this.header = header;
        this.nick_name = nick_name;
        this.role = role;
        this.uid = uid;
        this.uin = uin;
        this.verify_role = verify_role;
        this.last_live_game_id = last_live_game_id;
        this.if_need_bind = if_need_bind;
        this.bind_data = bind_data;
        this.status = status;
    }

    /**
     * Adds banned_reason at tag 11 but leaves banned_extra_info null, so the encoded message still
     * lacks tag 12 unless that field is assigned afterwards.
     */
    public SUserInfo(String channel_id, String header, String nick_name, int role, long uid, long uin, int verify_role, String last_live_game_id, int if_need_bind, SGameBindInfo bind_data, int status, String banned_reason) {
        this.channel_id = "";
        this.header = "";
        this.nick_name = "";
        this.role = 0;
        this.uid = 0;
        this.uin = 0;
        this.verify_role = 0;
        this.last_live_game_id = "";
        this.if_need_bind = 0;
        this.bind_data = null;
        this.status = 0;
        this.banned_reason = "";
        this.banned_extra_info = null;
        this.share_status = 0;
        this.room_id = 0;
        this.channel_id = channel_id;
        this.header = header;
        this.nick_name = nick_name;
        this.role = role;
        this.uid = uid;
        this.uin = uin;
        this.verify_role = verify_role;
        this.last_live_game_id = last_live_game_id;
        this.if_need_bind = if_need_bind;
        this.bind_data = bind_data;
        this.status = status;
        this.banned_reason = banned_reason;
    }

    /**
     * Adds banned_extra_info at tag 12, the second nested struct. With both structs non-null,
     * writeTo emits all fifteen tags as long as no string argument is null.
     */
    public SUserInfo(String channel_id, String header, String nick_name, int role, long uid, long uin, int verify_role, String last_live_game_id, int if_need_bind, SGameBindInfo bind_data, int status, String banned_reason, SBannedExtraInfo banned_extra_info) {
        this.channel_id = "";
        this.header = "";
        this.nick_name = "";
        this.role = 0;
        this.uid = 0;
        this.uin = 0;
        this.verify_role = 0;
        this.last_live_game_id = "";
        this.if_need_bind = 0;
        this.bind_data = null;
        this.status = 0;
        this.banned_reason = "";
        this.banned_extra_info = null;
        this.share_status = 0;
        this.room_id = 0;
        this.channel_id = channel_id;
        this.header = header;
        this.nick_name = nick_name;
        this.role = role;
        this.uid = uid;
        this.uin = uin;
        this.verify_role = verify_role;
        this.last_live_game_id = last_live_game_id;
        this.if_need_bind = if_need_bind;
        this.bind_data = bind_data;
        this.status = status;
        this.banned_reason = banned_reason;
        this.banned_extra_info = banned_extra_info;
    }

    /**
     * Adds share_status at tag 13, leaving only room_id at its default of 0.
     */
    public SUserInfo(String channel_id, String header, String nick_name, int role, long uid, long uin, int verify_role, String last_live_game_id, int if_need_bind, SGameBindInfo bind_data, int status, String banned_reason, SBannedExtraInfo banned_extra_info, int share_status) {
        this.channel_id = "";
        this.header = "";
        this.nick_name = "";
        this.role = 0;
        this.uid = 0;
        this.uin = 0;
        this.verify_role = 0;
        this.last_live_game_id = "";
        this.if_need_bind = 0;
        this.bind_data = null;
        this.status = 0;
        this.banned_reason = "";
        this.banned_extra_info = null;
        this.share_status = 0;
        this.room_id = 0;
        this.channel_id = channel_id;
        this.header = header;
        this.nick_name = nick_name;
        this.role = role;
        this.uid = uid;
        this.uin = uin;
        this.verify_role = verify_role;
        this.last_live_game_id = last_live_game_id;
        this.if_need_bind = if_need_bind;
        this.bind_data = bind_data;
        this.status = status;
        this.banned_reason = banned_reason;
        this.banned_extra_info = banned_extra_info;
        this.share_status = share_status;
    }

    /**
     * Sets every field from its argument, in tag order 0 to 14, after the same reset. Every reset
     * value is overwritten here, so the result depends only on the arguments.
     */
    public SUserInfo(String channel_id, String header, String nick_name, int role, long uid, long uin, int verify_role, String last_live_game_id, int if_need_bind, SGameBindInfo bind_data, int status, String banned_reason, SBannedExtraInfo banned_extra_info, int share_status, long room_id) {
        this.channel_id = "";
        this.header = "";
        this.nick_name = "";
        this.role = 0;
        this.uid = 0;
        this.uin = 0;
        this.verify_role = 0;
        this.last_live_game_id = "";
        this.if_need_bind = 0;
        this.bind_data = null;
        this.status = 0;
        this.banned_reason = "";
        this.banned_extra_info = null;
        this.share_status = 0;
        this.room_id = 0;
        this.channel_id = channel_id;
        this.header = header;
        this.nick_name = nick_name;
        this.role = role;
        this.uid = uid;
        this.uin = uin;
        this.verify_role = verify_role;
        this.last_live_game_id = last_live_game_id;
        this.if_need_bind = if_need_bind;
        this.bind_data = bind_data;
        this.status = status;
        this.banned_reason = banned_reason;
        this.banned_extra_info = banned_extra_info;
        this.share_status = share_status;
        this.room_id = room_id;
    }
}
