package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Each field has a fixed number from 0 to 13. readFrom and writeTo must use the same number for
 * the same field, or data exchanged with the other end will no longer line up.
 */
public final class SUserMedalDetail extends g_2 {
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
    public void readFrom(e_2 in) {
        // The numbers follow the order the fields are declared in. A new field would take the next
        // free number, 14.
        this.medal_id = in.a(this.medal_id, 0, false);
        this.medal_level = in.a(this.medal_level, 1, false);
        // Unlike the numeric fields, string fields pass no current value, so whatever the call
        // returns replaces the "" default.
        this.medal_name = in.b(2, false);
        this.medal_source = in.b(3, false);
        this.start_time = in.a(this.start_time, 4, false);
        this.end_time = in.a(this.end_time, 5, false);
        this.acquire_time = in.a(this.acquire_time, 6, false);
        this.acquire_desc = in.b(7, false);
        this.pic_url = in.b(8, false);
        this.order = in.a(this.order, 9, false);
        this.big_pic_url = in.b(10, false);
        this.act_url = in.b(11, false);
        this.medal_acquier_flag = in.a(this.medal_acquier_flag, 12, false);
        this.medal_acquier_flag_time = in.a(this.medal_acquier_flag_time, 13, false);
    }

    @Override
    public void writeTo(f_2 out) {
        out.a(this.medal_id, 0);
        out.a(this.medal_level, 1);
        // A string field set to null is left out of the output. Numeric fields are always written,
        // even when they are 0.
        if (this.medal_name != null) {
            out.a(this.medal_name, 2);
        }

        if (this.medal_source != null) {
            out.a(this.medal_source, 3);
        }

        out.a(this.start_time, 4);
        out.a(this.end_time, 5);
        out.a(this.acquire_time, 6);
        if (this.acquire_desc != null) {
            out.a(this.acquire_desc, 7);
        }

        if (this.pic_url != null) {
            out.a(this.pic_url, 8);
        }

        out.a(this.order, 9);
        if (this.big_pic_url != null) {
            out.a(this.big_pic_url, 10);
        }

        if (this.act_url != null) {
            out.a(this.act_url, 11);
        }

        out.a(this.medal_acquier_flag, 12);
        out.a(this.medal_acquier_flag_time, 13);
    }
}
