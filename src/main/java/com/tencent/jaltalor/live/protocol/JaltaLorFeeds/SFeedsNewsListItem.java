/*
 * Carries one entry of a feeds list as a JCE struct. It has eighteen public fields, each bound to
 * a fixed tag from 0 to 17. readFrom fills them from a JceInputStream, and writeTo emits them to a
 * JceOutputStream in the same ascending tag order. The constructors form a telescoping chain: each
 * sets a leading run of fields in declaration order and leaves the rest at their defaults. Numeric
 * fields are always written, but string fields are written only when non-null, so a null string
 * shows up on the wire as a missing tag. Reader and writer must keep the tag numbers in step, or
 * values land in the wrong field.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorFeeds;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 文章列表单项
 */
public final class SFeedsNewsListItem extends JceStruct {

    /**
     * Serialization version id kept at 0L, the same value the request and response classes in this
     * package declare.
     */
    private static final long serialVersionUID = 0L;

    @Nullable
    public String feeds_id = "";

    /**
     * Tags 1 to 4 are numeric and are written unconditionally, so a zero is sent as a value rather
     * than omitted.
     */
    public int id = 0;

    public int type = 0;

    public long create_ts = 0L;

    public long uid = 0L;

    /**
     * Tags 5 to 8 are the strings nick, head, title and brief; like every string field here they
     * default to "" and are skipped by writeTo only when set to null.
     */
    @Nullable
    public String nick = "";

    @Nullable
    public String head = "";

    @Nullable
    public String title = "";

    @Nullable
    public String brief = "";

    /**
     * Tag 9, written as a plain int; no range check is applied here or on read.
     */
    public int top = 0;

    @Nullable
    public String pc_cover = "";

    /**
     * Tags 11 to 13 sit between string tags 10 and 14, so the wire order interleaves types; both
     * readFrom and writeTo visit tags strictly by number, not grouped by type.
     */
    public int content_type = 0;
    public long publish_ts = 0L;

    public int tribe_id = 0;

    /**
     * Tags 14 to 17 are the trailing strings post_id, url, appid and app_name, the last four tags
     * read and written.
     */
    @Nullable
    public String post_id = "";

    @Nullable
    public String url = "";

    @Nullable
    public String appid = "";

    @Nullable
    public String app_name = "";

    /**
     * Leaves every field at its declared default of "" or 0; since no string is null, serializing
     * this object writes all eighteen tags.
     */
    public SFeedsNewsListItem() {
    }

    /**
     * Each following constructor takes one more parameter than the previous one, in field
     * declaration order, and fields past the last parameter keep their defaults. For example, new
     * SFeedsNewsListItem("a", 5, 2) sets feeds_id, id and type, while create_ts and everything
     * after stay at 0 or "".
     */
    public SFeedsNewsListItem(String feeds_id) {
        this.feeds_id = feeds_id;
    }

    public SFeedsNewsListItem(String feeds_id, int id) {
        this.feeds_id = feeds_id;
        this.id = id;
    }

    public SFeedsNewsListItem(String feeds_id, int id, int type) {
        this.feeds_id = feeds_id;
        this.id = id;
        this.type = type;
    }

    public SFeedsNewsListItem(String feeds_id, int id, int type, long create_ts) {
        this.feeds_id = feeds_id;
        this.id = id;
        this.type = type;
        this.create_ts = create_ts;
    }

    public SFeedsNewsListItem(String feeds_id, int id, int type, long create_ts, long uid) {
        this.feeds_id = feeds_id;
        this.id = id;
        this.type = type;
        this.create_ts = create_ts;
        this.uid = uid;
    }

    /**
     * String arguments are stored as given with no null check, so passing null for nick here makes
     * writeTo omit tag 5 later.
     */
    public SFeedsNewsListItem(String feeds_id, int id, int type, long create_ts, long uid, String nick) {
        this.feeds_id = feeds_id;
        this.id = id;
        this.type = type;
        this.create_ts = create_ts;
        this.uid = uid;
        this.nick = nick;
    }

    public SFeedsNewsListItem(String feeds_id, int id, int type, long create_ts, long uid, String nick, String head) {
        this.feeds_id = feeds_id;
        this.id = id;
        this.type = type;
        this.create_ts = create_ts;
        this.uid = uid;
        this.nick = nick;
        this.head = head;
    }

    public SFeedsNewsListItem(String feeds_id, int id, int type, long create_ts, long uid, String nick, String head, String title) {
        this.feeds_id = feeds_id;
        this.id = id;
        this.type = type;
        this.create_ts = create_ts;
        this.uid = uid;
        this.nick = nick;
        this.head = head;
        this.title = title;
    }

    public SFeedsNewsListItem(String feeds_id, int id, int type, long create_ts, long uid, String nick, String head, String title, String brief) {
        this.feeds_id = feeds_id;
        this.id = id;
        this.type = type;
        this.create_ts = create_ts;
        this.uid = uid;
        this.nick = nick;
        this.head = head;
        this.title = title;
        this.brief = brief;
    }

    public SFeedsNewsListItem(String feeds_id, int id, int type, long create_ts, long uid, String nick, String head, String title, String brief, int top) {
        this.feeds_id = feeds_id;
        this.id = id;
        this.type = type;
        this.create_ts = create_ts;
        this.uid = uid;
        this.nick = nick;
        this.head = head;
        this.title = title;
        this.brief = brief;
        this.top = top;
    }

    public SFeedsNewsListItem(String feeds_id, int id, int type, long create_ts, long uid, String nick, String head, String title, String brief, int top, String pc_cover) {
        this.feeds_id = feeds_id;
        this.id = id;
        this.type = type;
        this.create_ts = create_ts;
        this.uid = uid;
        this.nick = nick;
        this.head = head;
        this.title = title;
        this.brief = brief;
        this.top = top;
        this.pc_cover = pc_cover;
    }

    public SFeedsNewsListItem(String feeds_id, int id, int type, long create_ts, long uid, String nick, String head, String title, String brief, int top, String pc_cover, int content_type) {
        this.feeds_id = feeds_id;
        this.id = id;
        this.type = type;
        this.create_ts = create_ts;
        this.uid = uid;
        this.nick = nick;
        this.head = head;
        this.title = title;
        this.brief = brief;
        this.top = top;
        this.pc_cover = pc_cover;
        this.content_type = content_type;
    }

    public SFeedsNewsListItem(String feeds_id, int id, int type, long create_ts, long uid, String nick, String head, String title, String brief, int top, String pc_cover, int content_type, long publish_ts) {
        this.feeds_id = feeds_id;
        this.id = id;
        this.type = type;
        this.create_ts = create_ts;
        this.uid = uid;
        this.nick = nick;
        this.head = head;
        this.title = title;
        this.brief = brief;
        this.top = top;
        this.pc_cover = pc_cover;
        this.content_type = content_type;
        this.publish_ts = publish_ts;
    }

    public SFeedsNewsListItem(String feeds_id, int id, int type, long create_ts, long uid, String nick, String head, String title, String brief, int top, String pc_cover, int content_type, long publish_ts, int tribe_id) {
        this.feeds_id = feeds_id;
        this.id = id;
        this.type = type;
        this.create_ts = create_ts;
        this.uid = uid;
        this.nick = nick;
        this.head = head;
        this.title = title;
        this.brief = brief;
        this.top = top;
        this.pc_cover = pc_cover;
        this.content_type = content_type;
        this.publish_ts = publish_ts;
        this.tribe_id = tribe_id;
    }

    public SFeedsNewsListItem(String feeds_id, int id, int type, long create_ts, long uid, String nick, String head, String title, String brief, int top, String pc_cover, int content_type, long publish_ts, int tribe_id, String post_id) {
        this.feeds_id = feeds_id;
        this.id = id;
        this.type = type;
        this.create_ts = create_ts;
        this.uid = uid;
        this.nick = nick;
        this.head = head;
        this.title = title;
        this.brief = brief;
        this.top = top;
        this.pc_cover = pc_cover;
        this.content_type = content_type;
        this.publish_ts = publish_ts;
        this.tribe_id = tribe_id;
        this.post_id = post_id;
    }

    public SFeedsNewsListItem(String feeds_id, int id, int type, long create_ts, long uid, String nick, String head, String title, String brief, int top, String pc_cover, int content_type, long publish_ts, int tribe_id, String post_id, String url) {
        this.feeds_id = feeds_id;
        this.id = id;
        this.type = type;
        this.create_ts = create_ts;
        this.uid = uid;
        this.nick = nick;
        this.head = head;
        this.title = title;
        this.brief = brief;
        this.top = top;
        this.pc_cover = pc_cover;
        this.content_type = content_type;
        this.publish_ts = publish_ts;
        this.tribe_id = tribe_id;
        this.post_id = post_id;
        this.url = url;
    }

    public SFeedsNewsListItem(String feeds_id, int id, int type, long create_ts, long uid, String nick, String head, String title, String brief, int top, String pc_cover, int content_type, long publish_ts, int tribe_id, String post_id, String url, String appid) {
        this.feeds_id = feeds_id;
        this.id = id;
        this.type = type;
        this.create_ts = create_ts;
        this.uid = uid;
        this.nick = nick;
        this.head = head;
        this.title = title;
        this.brief = brief;
        this.top = top;
        this.pc_cover = pc_cover;
        this.content_type = content_type;
        this.publish_ts = publish_ts;
        this.tribe_id = tribe_id;
        this.post_id = post_id;
        this.url = url;
        this.appid = appid;
    }

    /**
     * Full form covering all eighteen fields, tags 0 through 17, in the order readFrom and writeTo
     * use them.
     */
    public SFeedsNewsListItem(String feeds_id, int id, int type, long create_ts, long uid, String nick, String head, String title, String brief, int top, String pc_cover, int content_type, long publish_ts, int tribe_id, String post_id, String url, String appid, String app_name) {
        this.feeds_id = feeds_id;
        this.id = id;
        this.type = type;
        this.create_ts = create_ts;
        this.uid = uid;
        this.nick = nick;
        this.head = head;
        this.title = title;
        this.brief = brief;
        this.top = top;
        this.pc_cover = pc_cover;
        this.content_type = content_type;
        this.publish_ts = publish_ts;
        this.tribe_id = tribe_id;
        this.post_id = post_id;
        this.url = url;
        this.appid = appid;
        this.app_name = app_name;
    }

    /**
     * Reads every tag as optional (required = false), so a stream lacking any tag still decodes.
     * Numeric reads pass the current field value as the fallback, so an absent numeric tag leaves
     * the field unchanged, which is 0 on a fresh object. String reads take no fallback and always
     * overwrite the field with readString's result.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.feeds_id = _is.readString(0, false);
        this.id = _is.read(this.id, 1, false);
        this.type = _is.read(this.type, 2, false);
        this.create_ts = _is.read(this.create_ts, 3, false);
        this.uid = _is.read(this.uid, 4, false);
        this.nick = _is.readString(5, false);
        this.head = _is.readString(6, false);
        this.title = _is.readString(7, false);
        this.brief = _is.readString(8, false);
        this.top = _is.read(this.top, 9, false);
        this.pc_cover = _is.readString(10, false);
        this.content_type = _is.read(this.content_type, 11, false);
        this.publish_ts = _is.read(this.publish_ts, 12, false);
        this.tribe_id = _is.read(this.tribe_id, 13, false);
        this.post_id = _is.readString(14, false);
        this.url = _is.readString(15, false);
        this.appid = _is.readString(16, false);
        this.app_name = _is.readString(17, false);
    }

    /**
     * Emits tags 0 to 17 in ascending order, the order readFrom consumes them. Each string is
     * checked for null and skipped if so, leaving its tag absent on the wire; numbers have no such
     * check. Example: an item whose nick is null and whose other fields are defaults writes
     * seventeen tags, every one except 5.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.feeds_id) {
            _os.write(this.feeds_id, 0);
        }
        _os.write(this.id, 1);
        _os.write(this.type, 2);
        _os.write(this.create_ts, 3);
        _os.write(this.uid, 4);
        if (null != this.nick) {
            _os.write(this.nick, 5);
        }
        if (null != this.head) {
            _os.write(this.head, 6);
        }
        if (null != this.title) {
            _os.write(this.title, 7);
        }
        if (null != this.brief) {
            _os.write(this.brief, 8);
        }
        _os.write(this.top, 9);
        if (null != this.pc_cover) {
            _os.write(this.pc_cover, 10);
        }
        _os.write(this.content_type, 11);
        _os.write(this.publish_ts, 12);
        _os.write(this.tribe_id, 13);
        if (null != this.post_id) {
            _os.write(this.post_id, 14);
        }
        if (null != this.url) {
            _os.write(this.url, 15);
        }
        if (null != this.appid) {
            _os.write(this.appid, 16);
        }
        if (null != this.app_name) {
            _os.write(this.app_name, 17);
        }
    }
}
