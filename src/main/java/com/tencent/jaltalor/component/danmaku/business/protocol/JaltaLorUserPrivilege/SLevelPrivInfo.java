/*
 * Struct describing one level: an int level, two long exp values, four strings, a second int
 * (big_level) and a list of integers, under JCE tags 0 to 8. Several response messages in this
 * package nest it and pass a default instance as a sample when decoding it. readFrom and writeTo
 * walk the tags in the same ascending order; primitives are always written, strings and the list
 * only when not null.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SLevelPrivInfo extends JceStruct {
    static ArrayList<Integer> cache_priv_list = new ArrayList<Integer>();

    public int level = 0;

    public long level_exp = 0;

    public long upgrade_exp = 0;

    public String level_name = "";

    public String pic_url = "";

    public String big_pic_url = "";

    public int big_level = 0;

    public String pic_url_with_name = "";

    public ArrayList<Integer> priv_list = null;

    public SLevelPrivInfo() {}

    static {
        // One Integer 0 tells the decoder that priv_list holds integers.
        cache_priv_list.add(Integer.valueOf(0));
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Numeric fields use their current value as the default for a missing tag, while the
        // strings and the list are replaced by whatever the stream returns.
        this.level = jceInputStream.read(this.level, 0, false);
        this.level_exp = jceInputStream.read(this.level_exp, 1, false);
        this.upgrade_exp = jceInputStream.read(this.upgrade_exp, 2, false);
        this.level_name = jceInputStream.readString(3, false);
        this.pic_url = jceInputStream.readString(4, false);
        this.big_pic_url = jceInputStream.readString(5, false);
        // big_level sits at tag 6 between the strings, so the encoding layout follows tag order,
        // not grouping by type.
        this.big_level = jceInputStream.read(this.big_level, 6, false);
        this.pic_url_with_name = jceInputStream.readString(7, false);
        this.priv_list = (ArrayList)jceInputStream.read((Object) cache_priv_list, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.level, 0);
        jceOutputStream.write(this.level_exp, 1);
        jceOutputStream.write(this.upgrade_exp, 2);
        // Each string is guarded because a null string is skipped and its tag is left absent; the
        // numeric tags 0 to 2 and 6 are always present.
        if (this.level_name != null) {
            jceOutputStream.write(this.level_name, 3);
        }
        if (this.pic_url != null) {
            jceOutputStream.write(this.pic_url, 4);
        }
        if (this.big_pic_url != null) {
            jceOutputStream.write(this.big_pic_url, 5);
        }
        jceOutputStream.write(this.big_level, 6);
        if (this.pic_url_with_name != null) {
            jceOutputStream.write(this.pic_url_with_name, 7);
        }
        if (this.priv_list != null) {
            jceOutputStream.write(this.priv_list, 8);
        }
    }

    public SLevelPrivInfo(int trace_level, long trace_level_exp, long trace_upgrade_exp, String trace_level_name, String trace_pic_url, String trace_big_pic_url, int trace_big_level, String trace_pic_url_with_name, ArrayList<Integer> trace_priv_list) {
        this.level = trace_level;
        this.level_exp = trace_level_exp;
        this.upgrade_exp = trace_upgrade_exp;
        this.level_name = trace_level_name;
        this.pic_url = trace_pic_url;
        this.big_pic_url = trace_big_pic_url;
        this.big_level = trace_big_level;
        this.pic_url_with_name = trace_pic_url_with_name;
        this.priv_list = trace_priv_list;
    }
}
