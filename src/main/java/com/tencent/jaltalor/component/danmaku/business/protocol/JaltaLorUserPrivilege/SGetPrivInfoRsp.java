/*
 * Response message with eleven fields under JCE tags 0 to 10: four object parts (two
 * SLevelPrivInfo, a list of SUserMedalDetail and an SUserPrivNobleInfo), then three longs, a
 * string and three ints. Static cache_ samples, shared by all instances, give readFrom the types
 * it needs to decode the object parts, while primitives default to their current values. writeTo
 * mirrors readFrom tag by tag and leaves out only the object and string fields that are null.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetPrivInfoRsp extends JceStruct {
    /**
     * Sample for tag 0; cache_level_info_new is a distinct sample for tag 3 even though both are
     * SLevelPrivInfo.
     */
    static SLevelPrivInfo cache_level_info = new SLevelPrivInfo();

    static ArrayList<SUserMedalDetail> cache_used_medal_list = new ArrayList<SUserMedalDetail>();

    static SUserPrivNobleInfo cache_noble_info;

    static SLevelPrivInfo cache_level_info_new;

    public SLevelPrivInfo level_info = null;

    public ArrayList<SUserMedalDetail> used_medal_list = null;

    public SUserPrivNobleInfo noble_info = null;

    public SLevelPrivInfo level_info_new = null;

    public long day_exp_change = 0;

    public long cur_user_exp = 0;

    public long next_level_exp = 0;

    public String level_exp_text = "";

    public int lead_type = 0;

    public int reward_diamond_num = 0;

    public int reward_level = 0;

    public SGetPrivInfoRsp() {}

    static {
        // One default SUserMedalDetail is placed in the sample list so the decoder can tell the
        // element type.
        SUserMedalDetail tmp = new SUserMedalDetail();

        cache_used_medal_list.add(tmp);
        cache_noble_info = new SUserPrivNobleInfo();
        cache_level_info_new = new SLevelPrivInfo();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.level_info = (SLevelPrivInfo)jceInputStream.read(cache_level_info, 0, false);
        this.used_medal_list = (ArrayList)jceInputStream.read((Object) cache_used_medal_list, 1, false);
        this.noble_info = (SUserPrivNobleInfo)jceInputStream.read(cache_noble_info, 2, false);
        this.level_info_new = (SLevelPrivInfo)jceInputStream.read(cache_level_info_new, 3, false);
        // From tag 4 on, the fields are primitives read with their current value as the default,
        // so a missing tag leaves them untouched, which is 0 on a fresh instance.
        this.day_exp_change = jceInputStream.read(this.day_exp_change, 4, false);
        this.cur_user_exp = jceInputStream.read(this.cur_user_exp, 5, false);
        this.next_level_exp = jceInputStream.read(this.next_level_exp, 6, false);
        // Unlike the numeric fields, level_exp_text passes no default of its own; the initial ""
        // is replaced by whatever readString returns.
        this.level_exp_text = jceInputStream.readString(7, false);
        this.lead_type = jceInputStream.read(this.lead_type, 8, false);
        this.reward_diamond_num = jceInputStream.read(this.reward_diamond_num, 9, false);
        this.reward_level = jceInputStream.read(this.reward_level, 10, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.level_info != null) {
            jceOutputStream.write(this.level_info, 0);
        }
        if (this.used_medal_list != null) {
            jceOutputStream.write(this.used_medal_list, 1);
        }
        if (this.noble_info != null) {
            jceOutputStream.write(this.noble_info, 2);
        }
        if (this.level_info_new != null) {
            jceOutputStream.write(this.level_info_new, 3);
        }
        // The three longs are always written because they cannot be null; only the object fields
        // above and level_exp_text below are guarded.
        jceOutputStream.write(this.day_exp_change, 4);
        jceOutputStream.write(this.cur_user_exp, 5);
        jceOutputStream.write(this.next_level_exp, 6);
        if (this.level_exp_text != null) {
            jceOutputStream.write(this.level_exp_text, 7);
        }
        // The ints at tags 8 to 10 are likewise written unconditionally, so every encoding carries
        // them even when they are 0.
        jceOutputStream.write(this.lead_type, 8);
        jceOutputStream.write(this.reward_diamond_num, 9);
        jceOutputStream.write(this.reward_level, 10);
    }

    public SGetPrivInfoRsp(SLevelPrivInfo trace_level_info, ArrayList<SUserMedalDetail> trace_used_medal_list, SUserPrivNobleInfo trace_noble_info, SLevelPrivInfo trace_level_info_new, long trace_day_exp_change, long trace_cur_user_exp, long trace_next_level_exp, String trace_level_exp_text, int trace_lead_type, int trace_reward_diamond_num, int trace_reward_level) {
        this.level_info = trace_level_info;
        this.used_medal_list = trace_used_medal_list;
        this.noble_info = trace_noble_info;
        this.level_info_new = trace_level_info_new;
        this.day_exp_change = trace_day_exp_change;
        this.cur_user_exp = trace_cur_user_exp;
        this.next_level_exp = trace_next_level_exp;
        this.level_exp_text = trace_level_exp_text;
        this.lead_type = trace_lead_type;
        this.reward_diamond_num = trace_reward_diamond_num;
        this.reward_level = trace_reward_level;
    }
}
