/*
 * Describes a live-start request as twenty tagged fields, numbered 0 to 19 in declaration order.
 * readFrom decodes each tag as optional, and writeTo encodes them in the same order, skipping any
 * string, list or struct field that is null. The list at tag 17 and the nested location at tag 18
 * are decoded against static sample objects built in static initializers. Twenty prefix
 * constructors each set the first n fields, where n is the argument count, and leave the rest at
 * their declared defaults.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SLiveStartReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * This static constant is not one of the serialized fields, so writeTo never emits it.
     */
    public final static String WNS_COMMAND = "SLiveStart";

    /**
     * Tag 0. For this and every string field, the "" default is only a starting value: readFrom
     * overwrites it, and writeTo omits the tag when the field is null.
     */
    @Nullable
    public String pid = "";
    @Nullable
    public String sid = "";
    @Nullable
    public String push_url = "";
    @Nullable
    public String play_url = "";
    @Nullable
    public String title = "";
    @Nullable
    public String desciption = "";
    @Nullable
    public String game_id = "";
    /**
     * Tags 7 to 11 are plain ints. writeTo emits them every time, so a zero value is still sent
     * rather than left out.
     */
    public int resolution = 0;
    public int code_rate = 0;
    public int terminal_type = 0;
    public int height = 0;
    public int width = 0;
    @Nullable
    public String terminal_trans_buff = "";
    public int type = 0;
    public long bind_uin = 0L;
    @Nullable
    public String bind_wx_openid = "";
    public long start_push_stream_ts = 0L;
    /**
     * Tag 17. Unlike the strings, this field starts as null, so a request built by any constructor
     * with fewer than 18 arguments sends no list at all.
     */
    @Nullable
    public ArrayList<Integer> anchor_sel_sec_tag = null;
    /**
     * Tag 18 holds a nested struct. When the field is null, writeTo skips it; otherwise the
     * SLocationInfo is encoded inside this message under that tag.
     */
    @Nullable
    public SLocationInfo anchor_location = null;
    /**
     * Tag 19 is the last field read and written, so it sits at the end of the encoded message.
     */
    public long bind_uid = 0L;

    @Override
    public void readFrom(JceInputStream _ios) {
        // Every tag is read with required set to false, so any subset of tags 0 to 19 may be
        // absent. Numeric fields then keep their current values, because each one is passed in as
        // the fallback.
        pid = _ios.readString(0, false);
        sid = _ios.readString(1, false);
        push_url = _ios.readString(2, false);
        play_url = _ios.readString(3, false);
        title = _ios.readString(4, false);
        desciption = _ios.readString(5, false);
        game_id = _ios.readString(6, false);
        resolution = _ios.read(resolution, 7, false);
        code_rate = _ios.read(code_rate, 8, false);
        terminal_type = _ios.read(terminal_type, 9, false);
        height = _ios.read(height, 10, false);
        width = _ios.read(width, 11, false);
        terminal_trans_buff = _ios.readString(12, false);
        type = _ios.read(type, 13, false);
        bind_uin = _ios.read(bind_uin, 14, false);
        bind_wx_openid = _ios.readString(15, false);
        start_push_stream_ts = _ios.read(start_push_stream_ts, 16, false);
        // The static cache list is passed as a sample so the stream knows to decode a list of
        // Integer. Its single element 0 only marks the element type, and the cast result becomes
        // the field.
        anchor_sel_sec_tag = (ArrayList<Integer>) _ios.read((Object) cache_anchor_sel_sec_tag, 17, false);
        // The nested struct uses the same pattern: cache_anchor_location gives the type to decode,
        // and the cast to SLocationInfo matches it.
        anchor_location = (SLocationInfo) _ios.read(cache_anchor_location, 18, false);
        bind_uid = _ios.read(bind_uid, 19, false);
    }

    /**
     * Tags are written in ascending order from 0 to 19, matching readFrom. Renumbering a write
     * without doing the same in readFrom and on the peer would put values into the wrong fields.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != pid) {
            _os.write(pid, 0);
        }
        if (null != sid) {
            _os.write(sid, 1);
        }
        if (null != push_url) {
            _os.write(push_url, 2);
        }
        if (null != play_url) {
            _os.write(play_url, 3);
        }
        if (null != title) {
            _os.write(title, 4);
        }
        if (null != desciption) {
            _os.write(desciption, 5);
        }
        if (null != game_id) {
            _os.write(game_id, 6);
        }
        _os.write(resolution, 7);
        _os.write(code_rate, 8);
        _os.write(terminal_type, 9);
        _os.write(height, 10);
        _os.write(width, 11);
        if (null != terminal_trans_buff) {
            _os.write(terminal_trans_buff, 12);
        }
        _os.write(type, 13);
        _os.write(bind_uin, 14);
        if (null != bind_wx_openid) {
            _os.write(bind_wx_openid, 15);
        }
        _os.write(start_push_stream_ts, 16);
        // Both reference fields are null-checked like the strings, so a null list or location
        // leaves tag 17 or 18 out of the message.
        if (null != anchor_sel_sec_tag) {
            _os.write(anchor_sel_sec_tag, 17);
        }
        if (null != anchor_location) {
            _os.write(anchor_location, 18);
        }
        // bind_uid is written unconditionally, so even 0L appears in the output.
        _os.write(bind_uid, 19);
    }



    /**
     * Leaves every field at its declared default: empty strings, zero numbers, and null for the
     * list and the location.
     */
    public SLiveStartReq() {
    }



    /**
     * Sets only pid. The constructor with n arguments sets the first n fields, so new
     * SLiveStartReq("p") still sends sid as an empty string at tag 1.
     */
    public SLiveStartReq(
        String pid
    ) {
        this.pid = pid;
    }

    /**
     * Sets pid and sid; push_url and every field after it keep their defaults.
     */
    public SLiveStartReq(
        String pid,
        String sid
    ) {
        this.pid = pid;
        this.sid = sid;
    }

    /**
     * Adds push_url at tag 2. Passing null here makes writeTo drop tag 2 instead of sending an
     * empty string.
     */
    public SLiveStartReq(
        String pid,
        String sid,
        String push_url
    ) {
        this.pid = pid;
        this.sid = sid;
        this.push_url = push_url;
    }

    /**
     * Adds play_url. title, desciption and game_id stay as empty strings and are still sent.
     */
    public SLiveStartReq(
        String pid,
        String sid,
        String push_url,
        String play_url
    ) {
        this.pid = pid;
        this.sid = sid;
        this.push_url = push_url;
        this.play_url = play_url;
    }

    /**
     * Adds title; the remaining strings stay "" and every numeric field stays 0.
     */
    public SLiveStartReq(
        String pid,
        String sid,
        String push_url,
        String play_url,
        String title
    ) {
        this.pid = pid;
        this.sid = sid;
        this.push_url = push_url;
        this.play_url = play_url;
        this.title = title;
    }

    /**
     * Adds desciption at tag 5.
     */
    public SLiveStartReq(
        String pid,
        String sid,
        String push_url,
        String play_url,
        String title,
        String desciption
    ) {
        this.pid = pid;
        this.sid = sid;
        this.push_url = push_url;
        this.play_url = play_url;
        this.title = title;
        this.desciption = desciption;
    }

    /**
     * Sets all seven leading strings, tags 0 to 6. Longer constructors go on to add the numeric
     * fields.
     */
    public SLiveStartReq(
        String pid,
        String sid,
        String push_url,
        String play_url,
        String title,
        String desciption,
        String game_id
    ) {
        this.pid = pid;
        this.sid = sid;
        this.push_url = push_url;
        this.play_url = play_url;
        this.title = title;
        this.desciption = desciption;
        this.game_id = game_id;
    }

    /**
     * Adds resolution at tag 7; code_rate, terminal_type, height and width remain 0.
     */
    public SLiveStartReq(
        String pid,
        String sid,
        String push_url,
        String play_url,
        String title,
        String desciption,
        String game_id,
        int resolution
    ) {
        this.pid = pid;
        this.sid = sid;
        this.push_url = push_url;
        this.play_url = play_url;
        this.title = title;
        this.desciption = desciption;
        this.game_id = game_id;
        this.resolution = resolution;
    }

    /**
     * Adds code_rate at tag 8.
     */
    public SLiveStartReq(
        String pid,
        String sid,
        String push_url,
        String play_url,
        String title,
        String desciption,
        String game_id,
        int resolution,
        int code_rate
    ) {
        this.pid = pid;
        this.sid = sid;
        this.push_url = push_url;
        this.play_url = play_url;
        this.title = title;
        this.desciption = desciption;
        this.game_id = game_id;
        this.resolution = resolution;
        this.code_rate = code_rate;
    }

    /**
     * Adds terminal_type at tag 9.
     */
    public SLiveStartReq(
        String pid,
        String sid,
        String push_url,
        String play_url,
        String title,
        String desciption,
        String game_id,
        int resolution,
        int code_rate,
        int terminal_type
    ) {
        this.pid = pid;
        this.sid = sid;
        this.push_url = push_url;
        this.play_url = play_url;
        this.title = title;
        this.desciption = desciption;
        this.game_id = game_id;
        this.resolution = resolution;
        this.code_rate = code_rate;
        this.terminal_type = terminal_type;
    }

    /**
     * Adds height. width is still 0 and is written as 0, so a caller needing both dimensions must
     * use a longer constructor.
     */
    public SLiveStartReq(
        String pid,
        String sid,
        String push_url,
        String play_url,
        String title,
        String desciption,
        String game_id,
        int resolution,
        int code_rate,
        int terminal_type,
        int height
    ) {
        this.pid = pid;
        this.sid = sid;
        this.push_url = push_url;
        this.play_url = play_url;
        this.title = title;
        this.desciption = desciption;
        this.game_id = game_id;
        this.resolution = resolution;
        this.code_rate = code_rate;
        this.terminal_type = terminal_type;
        this.height = height;
    }

    /**
     * Adds width, which completes tags 7 to 11.
     */
    public SLiveStartReq(
        String pid,
        String sid,
        String push_url,
        String play_url,
        String title,
        String desciption,
        String game_id,
        int resolution,
        int code_rate,
        int terminal_type,
        int height,
        int width
    ) {
        this.pid = pid;
        this.sid = sid;
        this.push_url = push_url;
        this.play_url = play_url;
        this.title = title;
        this.desciption = desciption;
        this.game_id = game_id;
        this.resolution = resolution;
        this.code_rate = code_rate;
        this.terminal_type = terminal_type;
        this.height = height;
        this.width = width;
    }

    /**
     * Adds terminal_trans_buff, a string at tag 12 between the int fields. A null value omits the
     * tag, as with the other strings.
     */
    public SLiveStartReq(
        String pid,
        String sid,
        String push_url,
        String play_url,
        String title,
        String desciption,
        String game_id,
        int resolution,
        int code_rate,
        int terminal_type,
        int height,
        int width,
        String terminal_trans_buff
    ) {
        this.pid = pid;
        this.sid = sid;
        this.push_url = push_url;
        this.play_url = play_url;
        this.title = title;
        this.desciption = desciption;
        this.game_id = game_id;
        this.resolution = resolution;
        this.code_rate = code_rate;
        this.terminal_type = terminal_type;
        this.height = height;
        this.width = width;
        this.terminal_trans_buff = terminal_trans_buff;
    }

    /**
     * Adds type at tag 13.
     */
    public SLiveStartReq(
        String pid,
        String sid,
        String push_url,
        String play_url,
        String title,
        String desciption,
        String game_id,
        int resolution,
        int code_rate,
        int terminal_type,
        int height,
        int width,
        String terminal_trans_buff,
        int type
    ) {
        this.pid = pid;
        this.sid = sid;
        this.push_url = push_url;
        this.play_url = play_url;
        this.title = title;
        this.desciption = desciption;
        this.game_id = game_id;
        this.resolution = resolution;
        this.code_rate = code_rate;
        this.terminal_type = terminal_type;
        this.height = height;
        this.width = width;
        this.terminal_trans_buff = terminal_trans_buff;
        this.type = type;
    }

    /**
     * Adds bind_uin, a long at tag 14.
     */
    public SLiveStartReq(
        String pid,
        String sid,
        String push_url,
        String play_url,
        String title,
        String desciption,
        String game_id,
        int resolution,
        int code_rate,
        int terminal_type,
        int height,
        int width,
        String terminal_trans_buff,
        int type,
        long bind_uin
    ) {
        this.pid = pid;
        this.sid = sid;
        this.push_url = push_url;
        this.play_url = play_url;
        this.title = title;
        this.desciption = desciption;
        this.game_id = game_id;
        this.resolution = resolution;
        this.code_rate = code_rate;
        this.terminal_type = terminal_type;
        this.height = height;
        this.width = width;
        this.terminal_trans_buff = terminal_trans_buff;
        this.type = type;
        this.bind_uin = bind_uin;
    }

    /**
     * Adds bind_wx_openid at tag 15.
     */
    public SLiveStartReq(
        String pid,
        String sid,
        String push_url,
        String play_url,
        String title,
        String desciption,
        String game_id,
        int resolution,
        int code_rate,
        int terminal_type,
        int height,
        int width,
        String terminal_trans_buff,
        int type,
        long bind_uin,
        String bind_wx_openid
    ) {
        this.pid = pid;
        this.sid = sid;
        this.push_url = push_url;
        this.play_url = play_url;
        this.title = title;
        this.desciption = desciption;
        this.game_id = game_id;
        this.resolution = resolution;
        this.code_rate = code_rate;
        this.terminal_type = terminal_type;
        this.height = height;
        this.width = width;
        this.terminal_trans_buff = terminal_trans_buff;
        this.type = type;
        this.bind_uin = bind_uin;
        this.bind_wx_openid = bind_wx_openid;
    }

    /**
     * Adds start_push_stream_ts at tag 16. anchor_sel_sec_tag and anchor_location stay null, so
     * tags 17 and 18 are not written.
     */
    public SLiveStartReq(
        String pid,
        String sid,
        String push_url,
        String play_url,
        String title,
        String desciption,
        String game_id,
        int resolution,
        int code_rate,
        int terminal_type,
        int height,
        int width,
        String terminal_trans_buff,
        int type,
        long bind_uin,
        String bind_wx_openid,
        long start_push_stream_ts
    ) {
        this.pid = pid;
        this.sid = sid;
        this.push_url = push_url;
        this.play_url = play_url;
        this.title = title;
        this.desciption = desciption;
        this.game_id = game_id;
        this.resolution = resolution;
        this.code_rate = code_rate;
        this.terminal_type = terminal_type;
        this.height = height;
        this.width = width;
        this.terminal_trans_buff = terminal_trans_buff;
        this.type = type;
        this.bind_uin = bind_uin;
        this.bind_wx_openid = bind_wx_openid;
        this.start_push_stream_ts = start_push_stream_ts;
    }

    /**
     * Adds anchor_sel_sec_tag. The list reference is stored as given, so later changes the caller
     * makes to that list show up in the next writeTo.
     */
    public SLiveStartReq(
        String pid,
        String sid,
        String push_url,
        String play_url,
        String title,
        String desciption,
        String game_id,
        int resolution,
        int code_rate,
        int terminal_type,
        int height,
        int width,
        String terminal_trans_buff,
        int type,
        long bind_uin,
        String bind_wx_openid,
        long start_push_stream_ts,
        ArrayList<Integer> anchor_sel_sec_tag
    ) {
        this.pid = pid;
        this.sid = sid;
        this.push_url = push_url;
        this.play_url = play_url;
        this.title = title;
        this.desciption = desciption;
        this.game_id = game_id;
        this.resolution = resolution;
        this.code_rate = code_rate;
        this.terminal_type = terminal_type;
        this.height = height;
        this.width = width;
        this.terminal_trans_buff = terminal_trans_buff;
        this.type = type;
        this.bind_uin = bind_uin;
        this.bind_wx_openid = bind_wx_openid;
        this.start_push_stream_ts = start_push_stream_ts;
        this.anchor_sel_sec_tag = anchor_sel_sec_tag;
    }

    /**
     * Adds anchor_location, which is also stored by reference; bind_uid remains 0.
     */
    public SLiveStartReq(
        String pid,
        String sid,
        String push_url,
        String play_url,
        String title,
        String desciption,
        String game_id,
        int resolution,
        int code_rate,
        int terminal_type,
        int height,
        int width,
        String terminal_trans_buff,
        int type,
        long bind_uin,
        String bind_wx_openid,
        long start_push_stream_ts,
        ArrayList<Integer> anchor_sel_sec_tag,
        SLocationInfo anchor_location
    ) {
        this.pid = pid;
        this.sid = sid;
        this.push_url = push_url;
        this.play_url = play_url;
        this.title = title;
        this.desciption = desciption;
        this.game_id = game_id;
        this.resolution = resolution;
        this.code_rate = code_rate;
        this.terminal_type = terminal_type;
        this.height = height;
        this.width = width;
        this.terminal_trans_buff = terminal_trans_buff;
        this.type = type;
        this.bind_uin = bind_uin;
        this.bind_wx_openid = bind_wx_openid;
        this.start_push_stream_ts = start_push_stream_ts;
        this.anchor_sel_sec_tag = anchor_sel_sec_tag;
        this.anchor_location = anchor_location;
    }

    /**
     * Sets all twenty fields, tags 0 to 19, in the same order that readFrom and writeTo use.
     */
    public SLiveStartReq(
        String pid,
        String sid,
        String push_url,
        String play_url,
        String title,
        String desciption,
        String game_id,
        int resolution,
        int code_rate,
        int terminal_type,
        int height,
        int width,
        String terminal_trans_buff,
        int type,
        long bind_uin,
        String bind_wx_openid,
        long start_push_stream_ts,
        ArrayList<Integer> anchor_sel_sec_tag,
        SLocationInfo anchor_location,
        long bind_uid
    ) {
        this.pid = pid;
        this.sid = sid;
        this.push_url = push_url;
        this.play_url = play_url;
        this.title = title;
        this.desciption = desciption;
        this.game_id = game_id;
        this.resolution = resolution;
        this.code_rate = code_rate;
        this.terminal_type = terminal_type;
        this.height = height;
        this.width = width;
        this.terminal_trans_buff = terminal_trans_buff;
        this.type = type;
        this.bind_uin = bind_uin;
        this.bind_wx_openid = bind_wx_openid;
        this.start_push_stream_ts = start_push_stream_ts;
        this.anchor_sel_sec_tag = anchor_sel_sec_tag;
        this.anchor_location = anchor_location;
        this.bind_uid = bind_uid;
    }

    /**
     * This list is static and shared by every instance. Within this class it is used only as the
     * sample passed to read for tag 17.
     */
    static ArrayList<Integer> cache_anchor_sel_sec_tag;

    static {
        // It is filled in a static initializer, so the sample is ready before the first readFrom
        // runs. The one Integer 0 gives the list a typed element to model.
        cache_anchor_sel_sec_tag = new ArrayList<Integer>();
        Integer _e = 0;
        cache_anchor_sel_sec_tag.add(_e);
    }

    /**
     * Shared sample for tag 18: a default-constructed SLocationInfo tells the stream which struct
     * type to decode.
     */
    static SLocationInfo cache_anchor_location;

    static {
        cache_anchor_location = new SLocationInfo();
    }

}
