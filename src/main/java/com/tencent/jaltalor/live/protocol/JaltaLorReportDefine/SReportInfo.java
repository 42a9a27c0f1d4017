/*
 * Carries one data-report record of nineteen fields, mapped one-to-one onto JCE tags 0 through 18
 * in declaration order: three numbers first, then fifteen strings, then uin last. readFrom and
 * writeTo walk the same tag sequence, so a round trip restores each field. The one exception is
 * that a null string is left out on write. The all-arguments constructor takes its parameters in
 * that same tag order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorReportDefine;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 数据上报信息
 *
 */
public final class SReportInfo extends JceStruct {
    /**
     * Numeric fields default to 0 and strings to empty, so a fresh instance writes every tag,
     * including the empty strings.
     */
    public int platform = 0;
    public long scenes = 0L;
    public long aid = 0L;
    public String appid = "";
    public String pid = "";
    public String vid = "";
    public String rid = "";
    public String lid = "";
    public String match_id = "";
    public String tid = "";
    public String nid = "";
    public String category_id = "";
    public String gift_id = "";
    public String url = "";
    public String room_id = "";
    public String page_id = "";
    public String version = "";
    public String open_id = "";
    /**
     * Written last at tag 18, after the fifteen string tags, even though it is a number.
     */
    public long uin = 0L;

    public SReportInfo() {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is optional. Each numeric read uses the current value as its fallback. A
        // missing tag 0, 1, 2 or 18 therefore leaves platform, scenes, aid or uin unchanged, and
        // decoding into a reused instance can keep old numbers.
        platform = jceInputStream.read(platform, 0, false);
        scenes = jceInputStream.read(scenes, 1, false);
        aid = jceInputStream.read(aid, 2, false);
        appid = jceInputStream.readString(3, false);
        pid = jceInputStream.readString(4, false);
        vid = jceInputStream.readString(5, false);
        rid = jceInputStream.readString(6, false);
        lid = jceInputStream.readString(7, false);
        match_id = jceInputStream.readString(8, false);
        tid = jceInputStream.readString(9, false);
        nid = jceInputStream.readString(10, false);
        category_id = jceInputStream.readString(11, false);
        gift_id = jceInputStream.readString(12, false);
        url = jceInputStream.readString(13, false);
        room_id = jceInputStream.readString(14, false);
        page_id = jceInputStream.readString(15, false);
        version = jceInputStream.readString(16, false);
        open_id = jceInputStream.readString(17, false);
        uin = jceInputStream.read(uin, 18, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The three leading numbers and uin at tag 18 are always written. Each string between them
        // is written only when non-null; otherwise its tag is absent from the output.
        jceOutputStream.write(platform, 0);
        jceOutputStream.write(scenes, 1);
        jceOutputStream.write(aid, 2);
        if (appid != null) {
            jceOutputStream.write(appid, 3);
        }
        if (pid != null) {
            jceOutputStream.write(pid, 4);
        }
        if (vid != null) {
            jceOutputStream.write(vid, 5);
        }
        if (rid != null) {
            jceOutputStream.write(rid, 6);
        }
        if (lid != null) {
            jceOutputStream.write(lid, 7);
        }
        if (match_id != null) {
            jceOutputStream.write(match_id, 8);
        }
        if (tid != null) {
            jceOutputStream.write(tid, 9);
        }
        if (nid != null) {
            jceOutputStream.write(nid, 10);
        }
        if (category_id != null) {
            jceOutputStream.write(category_id, 11);
        }
        if (gift_id != null) {
            jceOutputStream.write(gift_id, 12);
        }
        if (url != null) {
            jceOutputStream.write(url, 13);
        }
        if (room_id != null) {
            jceOutputStream.write(room_id, 14);
        }
        if (page_id != null) {
            jceOutputStream.write(page_id, 15);
        }
        if (version != null) {
            jceOutputStream.write(version, 16);
        }
        if (open_id != null) {
            jceOutputStream.write(open_id, 17);
        }
        jceOutputStream.write(uin, 18);
    }

    /**
     * Assigns every field directly with no null checks. Any null string passed here is later
     * dropped by writeTo rather than sent as empty.
     */
    public SReportInfo(int platform, long scenes, long aid, String appid, String pid, String vid,
            String rid, String lid, String match_id, String tid, String nid, String category_id,
            String gift_id, String url, String room_id, String page_id, String version,
            String open_id, long uin) {
        this.platform = platform;
        this.scenes = scenes;
        this.aid = aid;
        this.appid = appid;
        this.pid = pid;
        this.vid = vid;
        this.rid = rid;
        this.lid = lid;
        this.match_id = match_id;
        this.tid = tid;
        this.nid = nid;
        this.category_id = category_id;
        this.gift_id = gift_id;
        this.url = url;
        this.room_id = room_id;
        this.page_id = page_id;
        this.version = version;
        this.open_id = open_id;
        this.uin = uin;
    }
}
