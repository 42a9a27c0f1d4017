/*
 * Holds one medal record as a JceStruct with fourteen fields, each bound to a fixed tag from 0 to
 * 13. readFrom fills the fields from a JceInputStream and writeTo emits them to a JceOutputStream
 * with the same tag numbers in the same ascending order, so the two methods must change together.
 * Defaults are zero or the empty string, and string fields are written only when non-null.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUserMedalDetail extends JceStruct {
    public int medal_id = 0;
    public int medal_level = 0;
    public String medal_name = "";
    public String medal_source = "";
    public long start_time = 0;
    public long end_time = 0;
    public long acquire_time = 0;
    public String acquire_desc = "";
    public String pic_url = "";
    public int order = 0;
    public String big_pic_url = "";
    public String act_url = "";
    public int medal_acquier_flag = 0;
    public long medal_acquier_flag_time = 0;

    public SUserMedalDetail() {

    }

    /**
     * Assigns every field in tag order with no null checks; a null string passed here is later
     * skipped by writeTo, so its tag is absent from the output.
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

    @Override
    public void readFrom(JceInputStream in) {
        // Each primitive read passes the field's current value as the fallback and false as the
        // required flag, so input lacking a tag does not fail on it; strings use readString with
        // the same tag scheme.
        this.medal_id = in.read(this.medal_id, 0, false);
        this.medal_level = in.read(this.medal_level, 1, false);
        this.medal_name = in.readString(2, false);
        this.medal_source = in.readString(3, false);
        this.start_time = in.read(this.start_time, 4, false);
        this.end_time = in.read(this.end_time, 5, false);
        this.acquire_time = in.read(this.acquire_time, 6, false);
        this.acquire_desc = in.readString(7, false);
        this.pic_url = in.readString(8, false);
        this.order = in.read(this.order, 9, false);
        this.big_pic_url = in.readString(10, false);
        this.act_url = in.readString(11, false);
        this.medal_acquier_flag = in.read(this.medal_acquier_flag, 12, false);
        this.medal_acquier_flag_time = in.read(this.medal_acquier_flag_time, 13, false);
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.medal_id, 0);
        out.write(this.medal_level, 1);
        // A null string is left out entirely rather than written as empty, so a reader sees tag 2
        // as absent.
        if (this.medal_name != null) {
            out.write(this.medal_name, 2);
        }

        if (this.medal_source != null) {
            out.write(this.medal_source, 3);
        }

        out.write(this.start_time, 4);
        out.write(this.end_time, 5);
        out.write(this.acquire_time, 6);
        if (this.acquire_desc != null) {
            out.write(this.acquire_desc, 7);
        }

        if (this.pic_url != null) {
            out.write(this.pic_url, 8);
        }

        out.write(this.order, 9);
        if (this.big_pic_url != null) {
            out.write(this.big_pic_url, 10);
        }

        if (this.act_url != null) {
            out.write(this.act_url, 11);
        }

        out.write(this.medal_acquier_flag, 12);
        out.write(this.medal_acquier_flag_time, 13);
    }
}
