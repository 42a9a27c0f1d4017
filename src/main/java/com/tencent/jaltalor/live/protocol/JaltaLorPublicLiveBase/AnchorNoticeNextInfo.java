/*
 * Carries one notice record of seven fields as a JCE struct. The constructors fill fields in tag
 * order, writeTo encodes each field under a fixed tag from 0 to 6, and readFrom decodes the same
 * tags back into the fields. Those tag numbers are the wire contract, so readFrom, writeTo and any
 * peer that reads or writes this struct must agree on them. The fields are public and mutable, so
 * callers may set them directly between construction and writeTo. A null string field is left out
 * of the output, while the int and long fields are written on every call.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicLiveBase;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AnchorNoticeNextInfo extends JceStruct {

    private static final long serialVersionUID = 0;
    /**
     * Fields are declared in name order, not tag order: notice_status_switch is tag 0, notice_type
     * 1, notice_weekly_date 2, notice_one_shot_date 3, notice_next_start_ts 4, notice_next_end_ts
     * 5 and notice_content 6.
     */
    @Nullable
    public String notice_content;
    public long notice_next_end_ts;
    public long notice_next_start_ts;
    @Nullable
    public String notice_one_shot_date;
    public int notice_status_switch;
    public int notice_type;
    public int notice_weekly_date;

    /**
     * Default state is zero for every number and the empty string, not null, for both strings, so
     * new AnchorNoticeNextInfo().writeTo(out) emits all seven tags: 0, 0, 0, "", 0, 0, "".
     */
    public AnchorNoticeNextInfo() {
        this.notice_status_switch = 0;
        this.notice_type = 0;
        this.notice_weekly_date = 0;
        this.notice_one_shot_date = "";
        this.notice_next_start_ts = 0;
        this.notice_next_end_ts = 0;
        this.notice_content = "";
    }

    /**
     * Each overloaded constructor first resets every field to the no-argument defaults and then
     * overwrites a leading run of fields in tag order; this one sets only tag 0 and leaves the
     * other six at their defaults.
     */
    public AnchorNoticeNextInfo(int notice_status_switch) {
        this.notice_status_switch = 0;
        this.notice_type = 0;
        this.notice_weekly_date = 0;
        this.notice_one_shot_date = "";
        this.notice_next_start_ts = 0;
        this.notice_next_end_ts = 0;
        this.notice_content = "";
        this.notice_status_switch = notice_status_switch;
    }

    /**
     * Sets tags 0 and 1; tags 2 to 6 keep their defaults.
     */
    public AnchorNoticeNextInfo(int notice_status_switch, int notice_type) {
        this.notice_status_switch = 0;
        this.notice_type = 0;
        this.notice_weekly_date = 0;
        this.notice_one_shot_date = "";
        this.notice_next_start_ts = 0;
        this.notice_next_end_ts = 0;
        this.notice_content = "";
        this.notice_status_switch = notice_status_switch;
        this.notice_type = notice_type;
    }

    public AnchorNoticeNextInfo(int notice_status_switch, int notice_type, int notice_weekly_date) {
        this.notice_status_switch = 0;
        this.notice_type = 0;
        this.notice_weekly_date = 0;
        this.notice_one_shot_date = "";
        this.notice_next_start_ts = 0;
        this.notice_next_end_ts = 0;
        this.notice_content = "";
        this.notice_status_switch = notice_status_switch;
        this.notice_type = notice_type;
        this.notice_weekly_date = notice_weekly_date;
    }

    /**
     * A null notice_one_shot_date is stored as given, replacing the empty default, and writeTo
     * will then omit tag 3.
     */
    public AnchorNoticeNextInfo(int notice_status_switch, int notice_type, int notice_weekly_date, String notice_one_shot_date) {
        this.notice_status_switch = 0;
        this.notice_type = 0;
        this.notice_weekly_date = 0;
        this.notice_one_shot_date = "";
        this.notice_next_start_ts = 0;
        this.notice_next_end_ts = 0;
        this.notice_content = "";
        this.notice_status_switch = notice_status_switch;
        this.notice_type = notice_type;
        this.notice_weekly_date = notice_weekly_date;
        this.notice_one_shot_date = notice_one_shot_date;
    }

    public AnchorNoticeNextInfo(int notice_status_switch, int notice_type, int notice_weekly_date, String notice_one_shot_date, long notice_next_start_ts) {
        this.notice_status_switch = 0;
        this.notice_type = 0;
        this.notice_weekly_date = 0;
        this.notice_one_shot_date = "";
        this.notice_next_start_ts = 0;
        this.notice_next_end_ts = 0;
        this.notice_content = "";
        this.notice_status_switch = notice_status_switch;
        this.notice_type = notice_type;
        this.notice_weekly_date = notice_weekly_date;
        this.notice_one_shot_date = notice_one_shot_date;
        this.notice_next_start_ts = notice_next_start_ts;
    }

    /**
     * Arguments are positional and the two longs share a type, so swapping start and end compiles
     * without complaint.
     */
    public AnchorNoticeNextInfo(int notice_status_switch, int notice_type, int notice_weekly_date, String notice_one_shot_date, long notice_next_start_ts, long notice_next_end_ts) {
        this.notice_status_switch = 0;
        this.notice_type = 0;
        this.notice_weekly_date = 0;
        this.notice_one_shot_date = "";
        this.notice_next_start_ts = 0;
        this.notice_next_end_ts = 0;
        this.notice_content = "";
        this.notice_status_switch = notice_status_switch;
        this.notice_type = notice_type;
        this.notice_weekly_date = notice_weekly_date;
        this.notice_one_shot_date = notice_one_shot_date;
        this.notice_next_start_ts = notice_next_start_ts;
        this.notice_next_end_ts = notice_next_end_ts;
    }

    /**
     * Sets all seven fields, so the reset lines above only matter if an argument is not assigned
     * later.
     */
    public AnchorNoticeNextInfo(int notice_status_switch, int notice_type, int notice_weekly_date, String notice_one_shot_date, long notice_next_start_ts, long notice_next_end_ts, String notice_content) {
        this.notice_status_switch = 0;
        this.notice_type = 0;
        this.notice_weekly_date = 0;
        this.notice_one_shot_date = "";
        this.notice_next_start_ts = 0;
        this.notice_next_end_ts = 0;
        this.notice_content = "";
        this.notice_status_switch = notice_status_switch;
        this.notice_type = notice_type;
        this.notice_weekly_date = notice_weekly_date;
        this.notice_one_shot_date = notice_one_shot_date;
        this.notice_next_start_ts = notice_next_start_ts;
        this.notice_next_end_ts = notice_next_end_ts;
        this.notice_content = notice_content;
    }

    /**
     * Decodes tags 0 to 6 with isRequire false, so no tag is mandatory and a struct holding only
     * some tags still reads.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Numeric reads pass the current field value as the fallback, so a tag missing from the
        // input leaves that field as it was.
        this.notice_status_switch = jceInputStream.read(this.notice_status_switch, 0, false);
        this.notice_type = jceInputStream.read(this.notice_type, 1, false);
        this.notice_weekly_date = jceInputStream.read(this.notice_weekly_date, 2, false);
        // The string reads take no fallback value, so this field is replaced by whatever
        // readString returns, even when tag 3 is absent.
        this.notice_one_shot_date = jceInputStream.readString(3, false);
        this.notice_next_start_ts = jceInputStream.read(this.notice_next_start_ts, 4, false);
        this.notice_next_end_ts = jceInputStream.read(this.notice_next_end_ts, 5, false);
        this.notice_content = jceInputStream.readString(6, false);
    }

    /**
     * Lists all seven fields in tag order; the two strings are wrapped in single quotes, so a null
     * one prints as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "AnchorNoticeNextInfo{notice_status_switch=" + this.notice_status_switch + ", notice_type=" + this.notice_type + ", notice_weekly_date=" + this.notice_weekly_date + ", notice_one_shot_date='" + this.notice_one_shot_date + "', notice_next_start_ts=" + this.notice_next_start_ts + ", notice_next_end_ts=" + this.notice_next_end_ts + ", notice_content='" + this.notice_content + "'}";
    }

    /**
     * Writes tags 0 to 6 in ascending order, the same order readFrom consumes them. Numbers are
     * written unconditionally, so a zero still appears on the wire.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.notice_status_switch, 0);
        jceOutputStream.write(this.notice_type, 1);
        jceOutputStream.write(this.notice_weekly_date, 2);
        // Copied to a local so the null check and the write use the same reference; when null, tag
        // 3 is simply absent from the output.
        String notice_one_shot_date = this.notice_one_shot_date;
        if (notice_one_shot_date != null) {
            jceOutputStream.write(notice_one_shot_date, 3);
        }
        jceOutputStream.write(this.notice_next_start_ts, 4);
        jceOutputStream.write(this.notice_next_end_ts, 5);
        String notice_content = this.notice_content;
        if (notice_content != null) {
            jceOutputStream.write(notice_content, 6);
        }
    }
}
