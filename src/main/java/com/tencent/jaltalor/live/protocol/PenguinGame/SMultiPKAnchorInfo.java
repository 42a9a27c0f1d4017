/*
 * Holds one record of eleven tagged fields, tags 0 to 10, and converts it to and from JCE binary
 * form. The fields are two strings, two nested SMultiPKStatusInfo structs, one nested
 * SMultiPKStreamInfo, and several counters and timestamps. The telescoping constructors each set a
 * longer leading run of fields in tag order, so the constructor with n arguments fills tags 0 to
 * n-1. writeTo and readFrom must use the same tag numbers. The three static cache objects serve as
 * decode templates for the nested structs at tags 1, 2 and 9.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMultiPKAnchorInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Tags 1 and 2 share a type but each has its own template instance, and each instance is
     * passed only to its own read.
     */
    static SMultiPKStatusInfo cache_major_status;
    static SMultiPKStatusInfo cache_minor_status;
    static SMultiPKStreamInfo cache_stream_info;
    @Nullable
    public String link_id = "";
    @Nullable
    public SMultiPKStatusInfo major_status = null;
    @Nullable
    public SMultiPKStatusInfo minor_status = null;
    public int today_link_cnt = 0;
    public long today_link_last_ts = 0;
    public int link_cnt = 0;
    public int allow_status = 0;
    @Nullable
    public String last_link_id = "";
    public long last_mod_ts = 0;
    @Nullable
    public SMultiPKStreamInfo stream_info = null;
    /**
     * Highest tag in use is 10; it is read and written last in both methods.
     */
    public long invite_anchor_id = 0;

    static {
        // Runs once at class load, before any readFrom, so none of the three templates is null
        // when it is handed to the stream.
        SMultiPKStatusInfo defaultMajorStatus = new SMultiPKStatusInfo();
        cache_major_status = defaultMajorStatus;
        SMultiPKStatusInfo defaultMinorStatus = new SMultiPKStatusInfo();
        cache_minor_status = defaultMinorStatus;
        SMultiPKStreamInfo defaultStreamInfo = new SMultiPKStreamInfo();
        cache_stream_info = defaultStreamInfo;
    }

    /**
     * Leaves the reference fields at their initializers, with both strings empty and all three
     * nested structs null. writeTo on a fresh instance therefore emits tags 0, 3 to 8 and 10, but
     * not 1, 2 or 9.
     */
    public SMultiPKAnchorInfo() {
    }

    /**
     * Each longer overload repeats the previous one's assignments and adds the next field in tag
     * order. Fields beyond the last argument keep their defaults.
     */
    public SMultiPKAnchorInfo(String link_id) {
        this.link_id = link_id;
    }

    public SMultiPKAnchorInfo(String link_id, SMultiPKStatusInfo major_status) {
        this.link_id = link_id;
        this.major_status = major_status;
    }

    public SMultiPKAnchorInfo(String link_id, SMultiPKStatusInfo major_status, SMultiPKStatusInfo minor_status) {
        this.link_id = link_id;
        this.major_status = major_status;
        this.minor_status = minor_status;
    }

    public SMultiPKAnchorInfo(String link_id, SMultiPKStatusInfo major_status, SMultiPKStatusInfo minor_status, int today_link_cnt) {
        this.link_id = link_id;
        this.major_status = major_status;
        this.minor_status = minor_status;
        this.today_link_cnt = today_link_cnt;
    }

    public SMultiPKAnchorInfo(String link_id, SMultiPKStatusInfo major_status, SMultiPKStatusInfo minor_status, int today_link_cnt, long today_link_last_ts) {
        this.link_id = link_id;
        this.major_status = major_status;
        this.minor_status = minor_status;
        this.today_link_cnt = today_link_cnt;
        this.today_link_last_ts = today_link_last_ts;
    }

    public SMultiPKAnchorInfo(String link_id, SMultiPKStatusInfo major_status, SMultiPKStatusInfo minor_status, int today_link_cnt, long today_link_last_ts, int link_cnt) {
        this.link_id = link_id;
        this.major_status = major_status;
        this.minor_status = minor_status;
        this.today_link_cnt = today_link_cnt;
        this.today_link_last_ts = today_link_last_ts;
        this.link_cnt = link_cnt;
    }

    public SMultiPKAnchorInfo(String link_id, SMultiPKStatusInfo major_status, SMultiPKStatusInfo minor_status, int today_link_cnt, long today_link_last_ts, int link_cnt, int allow_status) {
        this.link_id = link_id;
        this.major_status = major_status;
        this.minor_status = minor_status;
        this.today_link_cnt = today_link_cnt;
        this.today_link_last_ts = today_link_last_ts;
        this.link_cnt = link_cnt;
        this.allow_status = allow_status;
    }

    public SMultiPKAnchorInfo(String link_id, SMultiPKStatusInfo major_status, SMultiPKStatusInfo minor_status, int today_link_cnt, long today_link_last_ts, int link_cnt, int allow_status, String last_link_id) {
        this.link_id = link_id;
        this.major_status = major_status;
        this.minor_status = minor_status;
        this.today_link_cnt = today_link_cnt;
        this.today_link_last_ts = today_link_last_ts;
        this.link_cnt = link_cnt;
        this.allow_status = allow_status;
        this.last_link_id = last_link_id;
    }

    public SMultiPKAnchorInfo(String link_id, SMultiPKStatusInfo major_status, SMultiPKStatusInfo minor_status, int today_link_cnt, long today_link_last_ts, int link_cnt, int allow_status, String last_link_id, long last_mod_ts) {
        this.link_id = link_id;
        this.major_status = major_status;
        this.minor_status = minor_status;
        this.today_link_cnt = today_link_cnt;
        this.today_link_last_ts = today_link_last_ts;
        this.link_cnt = link_cnt;
        this.allow_status = allow_status;
        this.last_link_id = last_link_id;
        this.last_mod_ts = last_mod_ts;
    }

    public SMultiPKAnchorInfo(String link_id, SMultiPKStatusInfo major_status, SMultiPKStatusInfo minor_status, int today_link_cnt, long today_link_last_ts, int link_cnt, int allow_status, String last_link_id, long last_mod_ts, SMultiPKStreamInfo stream_info) {
        this.link_id = link_id;
        this.major_status = major_status;
        this.minor_status = minor_status;
        this.today_link_cnt = today_link_cnt;
        this.today_link_last_ts = today_link_last_ts;
        this.link_cnt = link_cnt;
        this.allow_status = allow_status;
        this.last_link_id = last_link_id;
        this.last_mod_ts = last_mod_ts;
        this.stream_info = stream_info;
    }

    /**
     * Sets all eleven fields, one per tag from 0 to 10.
     */
    public SMultiPKAnchorInfo(String link_id, SMultiPKStatusInfo major_status, SMultiPKStatusInfo minor_status, int today_link_cnt, long today_link_last_ts, int link_cnt, int allow_status, String last_link_id, long last_mod_ts, SMultiPKStreamInfo stream_info, long invite_anchor_id) {
        this.link_id = link_id;
        this.major_status = major_status;
        this.minor_status = minor_status;
        this.today_link_cnt = today_link_cnt;
        this.today_link_last_ts = today_link_last_ts;
        this.link_cnt = link_cnt;
        this.allow_status = allow_status;
        this.last_link_id = last_link_id;
        this.last_mod_ts = last_mod_ts;
        this.stream_info = stream_info;
        this.invite_anchor_id = invite_anchor_id;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Strings come from readString alone and do not fall back to the current value the way the
        // numeric reads do.
        this.link_id = jceInputStream.readString(0, false);
        // The nested reads hand the stream their type templates and cast the returned struct to
        // the concrete type.
        this.major_status = (SMultiPKStatusInfo) jceInputStream.read(cache_major_status, 1, false);
        this.minor_status = (SMultiPKStatusInfo) jceInputStream.read(cache_minor_status, 2, false);
        // Numeric fields pass their current value as the fallback. On an instance reused across
        // decodes, a missing tag keeps the previous message's value; for example, a today_link_cnt
        // of 3 stays 3 if tag 3 is absent.
        this.today_link_cnt = jceInputStream.read(this.today_link_cnt, 3, false);
        this.today_link_last_ts = jceInputStream.read(this.today_link_last_ts, 4, false);
        this.link_cnt = jceInputStream.read(this.link_cnt, 5, false);
        this.allow_status = jceInputStream.read(this.allow_status, 6, false);
        this.last_link_id = jceInputStream.readString(7, false);
        this.last_mod_ts = jceInputStream.read(this.last_mod_ts, 8, false);
        this.stream_info = (SMultiPKStreamInfo) jceInputStream.read(cache_stream_info, 9, false);
        this.invite_anchor_id = jceInputStream.read(this.invite_anchor_id, 10, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each nullable field is guarded, while the primitives are passed to the stream
        // unconditionally, even when zero.
        String link_id = this.link_id;
        if (link_id != null) {
            jceOutputStream.write(link_id, 0);
        }
        SMultiPKStatusInfo major_status = this.major_status;
        if (major_status != null) {
            jceOutputStream.write(major_status, 1);
        }
        SMultiPKStatusInfo minor_status = this.minor_status;
        if (minor_status != null) {
            jceOutputStream.write(minor_status, 2);
        }
        jceOutputStream.write(this.today_link_cnt, 3);
        jceOutputStream.write(this.today_link_last_ts, 4);
        jceOutputStream.write(this.link_cnt, 5);
        jceOutputStream.write(this.allow_status, 6);
        String last_link_id = this.last_link_id;
        if (last_link_id != null) {
            jceOutputStream.write(last_link_id, 7);
        }
        // Writes follow ascending tag numbers, matching the order in readFrom.
        jceOutputStream.write(this.last_mod_ts, 8);
        SMultiPKStreamInfo stream_info = this.stream_info;
        if (stream_info != null) {
            jceOutputStream.write(stream_info, 9);
        }
        jceOutputStream.write(this.invite_anchor_id, 10);
    }
}
