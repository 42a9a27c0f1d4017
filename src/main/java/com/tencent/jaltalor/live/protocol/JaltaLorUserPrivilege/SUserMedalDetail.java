/*
 * Holds one medal record as a JCE struct and converts it to and from the tagged binary stream.
 * readFrom and writeTo visit the same fourteen fields in the same order, with tags 0 through 13,
 * so a record written by writeTo reads back field for field. Every tag is read as optional, so a
 * stream that lacks a tag leaves that field at its fallback instead of failing. Null strings are
 * left out of the written stream rather than written, and the constructors differ only in how long
 * a prefix of the fields they fill.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorUserPrivilege;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUserMedalDetail extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * Tag 0. Each field's tag is fixed by its position in readFrom and writeTo, and changing one
     * makes a value written under the old number land in a different field when read.
     */
    public int medal_id = 0;

    public int medal_level = 0;

    @Nullable
    public String medal_name = "";

    @Nullable
    public String medal_source = "";

    /**
     * start_time, end_time and acquire_time are plain longs carried as tags 4, 5 and 6; the code
     * attaches no unit or range check to them.
     */
    public long start_time = 0L;

    public long end_time = 0L;

    public long acquire_time = 0L;

    @Nullable
    public String acquire_desc = "";

    @Nullable
    public String pic_url = "";

    /**
     * Tag 9, an int; nothing in this class sorts or compares by it.
     */
    public int order = 0;

    @Nullable
    public String big_pic_url = "";

    @Nullable
    public String act_url = "";

    /**
     * Tags 12 and 13 are the last pair, so a new field needs tag 14 or higher, added to both
     * readFrom and writeTo.
     */
    public int medal_acquier_flag = 0;

    public long medal_acquier_flag_time = 0L;

    /**
     * Leaves every field at its declared default: zero for numbers and the empty string for text,
     * and writeTo sends those as present tags.
     */
    public SUserMedalDetail() {

    }

    @Override
    public void readFrom(JceInputStream _os) {
        // Every read passes isRequire false. Each numeric read also passes the field's current
        // value as the fallback for an absent tag, which on a fresh instance is the declared zero.
        medal_id = _os.read(medal_id, 0, false);
        medal_level = _os.read(medal_level, 1, false);
        // String reads take no fallback argument, so an absent tag cannot keep the current text,
        // and the @Nullable mark allows the result to be null.
        medal_name = _os.readString(2, false);
        medal_source = _os.readString(3, false);
        start_time = _os.read(start_time, 4, false);
        end_time = _os.read(end_time, 5, false);
        acquire_time = _os.read(acquire_time, 6, false);
        acquire_desc = _os.readString(7, false);
        pic_url = _os.readString(8, false);
        order = _os.read(order, 9, false);
        big_pic_url = _os.readString(10, false);
        act_url = _os.readString(11, false);
        medal_acquier_flag = _os.read(medal_acquier_flag, 12, false);
        medal_acquier_flag_time = _os.read(medal_acquier_flag_time, 13, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Writes in ascending tag order to match readFrom, and numeric fields are always written,
        // even when zero.
        _os.write(medal_id, 0);
        _os.write(medal_level, 1);
        // A null string is skipped, so the reader sees tag 2 as absent, while an empty string is
        // still written: medal_name = null omits tag 2, but the default "" writes it.
        if (null != this.medal_name) {
            _os.write(this.medal_name, 2);
        }
        if (null != this.medal_source) {
            _os.write(this.medal_source, 3);
        }
        _os.write(start_time, 4);
        _os.write(end_time, 5);
        _os.write(acquire_time, 6);
        if (null != this.acquire_desc) {
            _os.write(this.acquire_desc, 7);
        }
        if (null != this.pic_url) {
            _os.write(this.pic_url, 8);
        }
        _os.write(order, 9);
        if (null != this.big_pic_url) {
            _os.write(this.big_pic_url, 10);
        }
        if (null != this.act_url) {
            _os.write(this.act_url, 11);
        }
        _os.write(medal_acquier_flag, 12);
        _os.write(medal_acquier_flag_time, 13);
    }

    /**
     * The constructors form a chain of growing prefixes in declaration order: this one sets only
     * medal_id, and the next adds medal_level. Fields past the prefix keep their defaults, so new
     * SUserMedalDetail(5, 3) has medal_name equal to "" and end_time equal to 0.
     */
    public SUserMedalDetail(int medal_id) {
        this.medal_id = medal_id;

    }

    public SUserMedalDetail(int medal_id, int medal_level) {
        this.medal_id = medal_id;

        this.medal_level = medal_level;

    }

    /**
     * Passing null for medal_name stores null, which writeTo then leaves out as tag 2.
     */
    public SUserMedalDetail(int medal_id, int medal_level, String medal_name) {
        this.medal_id = medal_id;

        this.medal_level = medal_level;

        this.medal_name = medal_name;

    }

    public SUserMedalDetail(int medal_id, int medal_level, String medal_name, String medal_source) {
        this.medal_id = medal_id;

        this.medal_level = medal_level;

        this.medal_name = medal_name;

        this.medal_source = medal_source;

    }

    public SUserMedalDetail(int medal_id, int medal_level, String medal_name, String medal_source, long start_time) {
        this.medal_id = medal_id;

        this.medal_level = medal_level;

        this.medal_name = medal_name;

        this.medal_source = medal_source;

        this.start_time = start_time;

    }

    public SUserMedalDetail(int medal_id, int medal_level, String medal_name, String medal_source, long start_time, long end_time) {
        this.medal_id = medal_id;

        this.medal_level = medal_level;

        this.medal_name = medal_name;

        this.medal_source = medal_source;

        this.start_time = start_time;

        this.end_time = end_time;

    }

    public SUserMedalDetail(int medal_id, int medal_level, String medal_name, String medal_source, long start_time, long end_time, long acquire_time) {
        this.medal_id = medal_id;

        this.medal_level = medal_level;

        this.medal_name = medal_name;

        this.medal_source = medal_source;

        this.start_time = start_time;

        this.end_time = end_time;

        this.acquire_time = acquire_time;

    }

    public SUserMedalDetail(int medal_id, int medal_level, String medal_name, String medal_source, long start_time, long end_time, long acquire_time, String acquire_desc) {
        this.medal_id = medal_id;

        this.medal_level = medal_level;

        this.medal_name = medal_name;

        this.medal_source = medal_source;

        this.start_time = start_time;

        this.end_time = end_time;

        this.acquire_time = acquire_time;

        this.acquire_desc = acquire_desc;

    }

    public SUserMedalDetail(int medal_id, int medal_level, String medal_name, String medal_source, long start_time, long end_time, long acquire_time, String acquire_desc, String pic_url) {
        this.medal_id = medal_id;

        this.medal_level = medal_level;

        this.medal_name = medal_name;

        this.medal_source = medal_source;

        this.start_time = start_time;

        this.end_time = end_time;

        this.acquire_time = acquire_time;

        this.acquire_desc = acquire_desc;

        this.pic_url = pic_url;

    }

    public SUserMedalDetail(int medal_id, int medal_level, String medal_name, String medal_source, long start_time, long end_time, long acquire_time, String acquire_desc, String pic_url, int order) {
        this.medal_id = medal_id;

        this.medal_level = medal_level;

        this.medal_name = medal_name;

        this.medal_source = medal_source;

        this.start_time = start_time;

        this.end_time = end_time;

        this.acquire_time = acquire_time;

        this.acquire_desc = acquire_desc;

        this.pic_url = pic_url;

        this.order = order;

    }

    public SUserMedalDetail(int medal_id, int medal_level, String medal_name, String medal_source, long start_time, long end_time, long acquire_time, String acquire_desc, String pic_url, int order, String big_pic_url) {
        this.medal_id = medal_id;

        this.medal_level = medal_level;

        this.medal_name = medal_name;

        this.medal_source = medal_source;

        this.start_time = start_time;

        this.end_time = end_time;

        this.acquire_time = acquire_time;

        this.acquire_desc = acquire_desc;

        this.pic_url = pic_url;

        this.order = order;

        this.big_pic_url = big_pic_url;

    }

    public SUserMedalDetail(int medal_id, int medal_level, String medal_name, String medal_source, long start_time, long end_time, long acquire_time, String acquire_desc, String pic_url, int order, String big_pic_url, String act_url) {
        this.medal_id = medal_id;

        this.medal_level = medal_level;

        this.medal_name = medal_name;

        this.medal_source = medal_source;

        this.start_time = start_time;

        this.end_time = end_time;

        this.acquire_time = acquire_time;

        this.acquire_desc = acquire_desc;

        this.pic_url = pic_url;

        this.order = order;

        this.big_pic_url = big_pic_url;

        this.act_url = act_url;

    }

    public SUserMedalDetail(int medal_id, int medal_level, String medal_name, String medal_source, long start_time, long end_time, long acquire_time, String acquire_desc, String pic_url, int order, String big_pic_url, String act_url, int medal_acquier_flag) {
        this.medal_id = medal_id;

        this.medal_level = medal_level;

        this.medal_name = medal_name;

        this.medal_source = medal_source;

        this.start_time = start_time;

        this.end_time = end_time;

        this.acquire_time = acquire_time;

        this.acquire_desc = acquire_desc;

        this.pic_url = pic_url;

        this.order = order;

        this.big_pic_url = big_pic_url;

        this.act_url = act_url;

        this.medal_acquier_flag = medal_acquier_flag;

    }

    /**
     * Sets all fourteen fields in the same order as their tags 0 to 13, and string arguments are
     * stored as given, null included.
     */
    public SUserMedalDetail(int medal_id, int medal_level, String medal_name, String medal_source, long start_time, long end_time, long acquire_time, String acquire_desc, String pic_url, int order, String big_pic_url, String act_url, int medal_acquier_flag, long medal_acquier_flag_time) {
        this.medal_id = medal_id;

        this.medal_level = medal_level;

        this.medal_name = medal_name;

        this.medal_source = medal_source;

        this.start_time = start_time;

        this.end_time = end_time;

        this.acquire_time = acquire_time;

        this.acquire_desc = acquire_desc;

        this.pic_url = pic_url;

        this.order = order;

        this.big_pic_url = big_pic_url;

        this.act_url = act_url;

        this.medal_acquier_flag = medal_acquier_flag;

        this.medal_acquier_flag_time = medal_acquier_flag_time;

    }

}
