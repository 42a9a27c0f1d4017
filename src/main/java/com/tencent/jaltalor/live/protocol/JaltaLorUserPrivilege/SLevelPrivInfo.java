/*
 * Describes one level entry as a JCE struct spread over tags 0 to 8: three numbers, a second int
 * level, four strings and a list of ints. readFrom and writeTo walk the tags in the same ascending
 * order. Numeric tags are always written. Strings and the list are written only when non-null,
 * which lets a sender omit them.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorUserPrivilege;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SLevelPrivInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Prototype telling the reader that tag 8 holds a list of Integer. It is static and shared
     * across all instances.
     */
    static ArrayList<Integer> cache_priv_list;
    public int big_level = 0;
    @Nullable
    public String big_pic_url = "";
    public int level = 0;
    public long level_exp = 0;
    @Nullable
    public String level_name = "";
    @Nullable
    public ArrayList<Integer> priv_list = null;
    @Nullable
    public String pic_url = "";
    @Nullable
    public String pic_url_with_name = "";
    public long upgrade_exp = 0;

    static {
        // The single element 0 exists only to give the reader an element type to decode into.
        ArrayList<Integer> list = new ArrayList<>();
        cache_priv_list = list;
        list.add(0);
    }

    public SLevelPrivInfo() {
    }

    /**
     * Numeric reads fall back to the field's current value when their tag is absent. Strings and
     * the list take whatever the stream returns for their tag.
     */
    public void readFrom(JceInputStream input) {
        this.level = input.read(this.level, 0, false);
        this.level_exp = input.read(this.level_exp, 1, false);
        this.upgrade_exp = input.read(this.upgrade_exp, 2, false);
        this.level_name = input.readString(3, false);
        this.pic_url = input.readString(4, false);
        this.big_pic_url = input.readString(5, false);
        this.big_level = input.read(this.big_level, 6, false);
        this.pic_url_with_name = input.readString(7, false);
        // The prototype, not this.priv_list, is passed in, so decoding does not depend on what
        // this object already holds.
        this.priv_list = (ArrayList) input.read((Object) cache_priv_list, 8, false);
    }

    /**
     * big_level at tag 6 is written between the tag 5 and tag 7 strings to keep tags ascending,
     * matching the order readFrom expects.
     */
    public void writeTo(JceOutputStream output) {
        output.write(this.level, 0);
        output.write(this.level_exp, 1);
        output.write(this.upgrade_exp, 2);
        String level_name = this.level_name;
        // Each null string is skipped, so for instance a null level_name yields output with tags
        // 0, 1, 2 and then 4 onward.
        if (level_name != null) {
            output.write(level_name, 3);
        }
        String pic_url = this.pic_url;
        if (pic_url != null) {
            output.write(pic_url, 4);
        }
        String big_pic_url = this.big_pic_url;
        if (big_pic_url != null) {
            output.write(big_pic_url, 5);
        }
        output.write(this.big_level, 6);
        String pic_url_with_name = this.pic_url_with_name;
        if (pic_url_with_name != null) {
            output.write(pic_url_with_name, 7);
        }
        ArrayList<Integer> priv_list = this.priv_list;
        // A null priv_list leaves tag 8 out, and the decoder then falls back to its own handling
        // of a missing tag.
        if (priv_list != null) {
            output.write(priv_list, 8);
        }
    }

    /**
     * The overloads each add the next tag's field. For example, new SLevelPrivInfo(3, 100L, 200L)
     * sets tags 0 to 2 and leaves every other field at its initializer value.
     */
    public SLevelPrivInfo(int level) {
        this.level = level;
    }

    public SLevelPrivInfo(int level, long level_exp) {
        this.level = level;
        this.level_exp = level_exp;
    }

    public SLevelPrivInfo(int level, long level_exp, long upgrade_exp) {
        this.level = level;
        this.level_exp = level_exp;
        this.upgrade_exp = upgrade_exp;
    }

    public SLevelPrivInfo(int level, long level_exp, long upgrade_exp, String level_name) {
        this.level = level;
        this.level_exp = level_exp;
        this.upgrade_exp = upgrade_exp;
        this.level_name = level_name;
    }

    public SLevelPrivInfo(int level, long level_exp, long upgrade_exp, String level_name, String pic_url) {
        this.level = level;
        this.level_exp = level_exp;
        this.upgrade_exp = upgrade_exp;
        this.level_name = level_name;
        this.pic_url = pic_url;
    }

    public SLevelPrivInfo(int level, long level_exp, long upgrade_exp, String level_name, String pic_url, String big_pic_url) {
        this.level = level;
        this.level_exp = level_exp;
        this.upgrade_exp = upgrade_exp;
        this.level_name = level_name;
        this.pic_url = pic_url;
        this.big_pic_url = big_pic_url;
    }

    public SLevelPrivInfo(int level, long level_exp, long upgrade_exp, String level_name, String pic_url, String big_pic_url, int big_level) {
        this.level = level;
        this.level_exp = level_exp;
        this.upgrade_exp = upgrade_exp;
        this.level_name = level_name;
        this.pic_url = pic_url;
        this.big_pic_url = big_pic_url;
        this.big_level = big_level;
    }

    public SLevelPrivInfo(int level, long level_exp, long upgrade_exp, String level_name, String pic_url, String big_pic_url, int big_level, String pic_url_with_name) {
        this.level = level;
        this.level_exp = level_exp;
        this.upgrade_exp = upgrade_exp;
        this.level_name = level_name;
        this.pic_url = pic_url;
        this.big_pic_url = big_pic_url;
        this.big_level = big_level;
        this.pic_url_with_name = pic_url_with_name;
    }

    /**
     * The caller's list is stored by reference. Later changes to it show up in what writeTo emits.
     */
    public SLevelPrivInfo(int level, long level_exp, long upgrade_exp, String level_name, String pic_url, String big_pic_url, int big_level, String pic_url_with_name, ArrayList<Integer> priv_list) {
        this.level = level;
        this.level_exp = level_exp;
        this.upgrade_exp = upgrade_exp;
        this.level_name = level_name;
        this.pic_url = pic_url;
        this.big_pic_url = big_pic_url;
        this.big_level = big_level;
        this.pic_url_with_name = pic_url_with_name;
        this.priv_list = priv_list;
    }
}
