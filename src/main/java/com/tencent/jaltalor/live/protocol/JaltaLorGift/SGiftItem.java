/*
 * Holds one gift record as a JCE struct and converts it to and from the tagged binary stream.
 * readFrom and writeTo give each field the same tag number, from 0 to 24, so one side's output is
 * rebuilt field by field on the other. Integer fields are always written, while strings and the
 * two integer lists are written only when non-null. The static cache lists are handed to the
 * decoder as templates for tags 23 and 24. The constructors set fields in tag order, each taking
 * one more than the last, and leave the rest at their declared defaults.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Each field keeps its value only through the tag it is given in readFrom and writeTo, so
 * renumbering a tag changes the wire layout that peers expect.
 */
public final class SGiftItem
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    static int cache_type = 0;
    /**
     * Template for decoding tag 24: the static block puts one Integer in it so the JCE list reader
     * can take the element type from its first entry.
     */
    static ArrayList<Integer> cache_banner_effect_boundary = new ArrayList();
    static int cache_value_type;
    /**
     * Template for decoding tag 23, filled with one Integer by the static block for the same
     * reason as the list above.
     */
    static ArrayList<Integer> cache_buy_batch_list = new ArrayList();
    /**
     * Declaration order does not follow the wire tags. For example, type is tag 11 and combo_flag,
     * declared last, is tag 9, so check readFrom and writeTo rather than this list when matching
     * fields to tags.
     */
    public int type = 0;
    @Nullable
    public String name = "";
    @Nullable
    public String image = "";
    /**
     * Tag 0, the first field read and written, and the only one every constructor except the
     * no-argument one sets.
     */
    public int id = 0;
    public int exp = 0;
    public int value_type = 0;
    public int has_command = 0;
    public int rain_flag = 0;
    public int tag_type = 0;
    /**
     * Tag 3, always written, so a price of 0 still goes out on the wire.
     */
    public int price = 0;
    public int tv_barrage_duration = 0;
    public int fg_score = 0;
    public int banner_flag = 0;
    @Nullable
    public String gif_small = "";
    @Nullable
    public String gif_big = "";
    @Nullable
    public String grand_name_image = "";
    @Nullable
    public String desc = "";
    @Nullable
    public String unit = "";
    @Nullable
    public String grand_id = "";
    public int level_exp = 0;
    @Nullable
    public String tv_barrage_background = "";
    @Nullable
    public String tag_content = "";
    /**
     * Null by default, so writeTo omits tag 23 until a list is set. The long constructors store
     * the caller's list reference directly, so later changes to that list show up here.
     */
    @Nullable
    public ArrayList<Integer> buy_batch_list = null;
    /**
     * Tag 24, handled like buy_batch_list: omitted while null and stored by reference when passed
     * to the constructor.
     */
    @Nullable
    public ArrayList<Integer> banner_effect_boundary = null;
    public int combo_flag = 0;

    static {
        cache_value_type = 0;
        cache_buy_batch_list.add(Integer.valueOf(0));
        cache_banner_effect_boundary.add(Integer.valueOf(0));
    }

    /**
     * Leaves every field at its declared default: strings "", ints 0, lists null. This is the
     * usual starting point before readFrom fills the object from a stream.
     */
    public SGiftItem() {
    }

    /**
     * First of the telescoping constructors. Each later one repeats the assignments of the one
     * before and adds the next field in tag order, without calling it, so a change to how a field
     * is set must be made in every constructor that sets it.
     */
    public SGiftItem(int id) {
        this.id = id;
    }

    /**
     * A null name is stored as given. writeTo then skips tag 1 rather than writing an empty
     * string.
     */
    public SGiftItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public SGiftItem(int id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    /**
     * Adds price, tag 3, after id, name and image, which are tags 0 to 2.
     */
    public SGiftItem(int id, String name, String image, int price) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
    }

    public SGiftItem(int id, String name, String image, int price, String unit) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.unit = unit;
    }

    public SGiftItem(int id, String name, String image, int price, String unit, int exp) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.unit = unit;
        this.exp = exp;
    }

    /**
     * gif_big comes before gif_small here because it is tag 6 and gif_small is tag 7.
     */
    public SGiftItem(int id, String name, String image, int price, String unit, int exp, String gif_big) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.unit = unit;
        this.exp = exp;
        this.gif_big = gif_big;
    }

    public SGiftItem(int id, String name, String image, int price, String unit, int exp, String gif_big, String gif_small) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.unit = unit;
        this.exp = exp;
        this.gif_big = gif_big;
        this.gif_small = gif_small;
    }

    /**
     * From here the int flags follow in tag order: banner_flag 8, then combo_flag 9 and rain_flag
     * 10 in the next two constructors.
     */
    public SGiftItem(int id, String name, String image, int price, String unit, int exp, String gif_big, String gif_small, int banner_flag) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.unit = unit;
        this.exp = exp;
        this.gif_big = gif_big;
        this.gif_small = gif_small;
        this.banner_flag = banner_flag;
    }

    public SGiftItem(int id, String name, String image, int price, String unit, int exp, String gif_big, String gif_small, int banner_flag, int combo_flag) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.unit = unit;
        this.exp = exp;
        this.gif_big = gif_big;
        this.gif_small = gif_small;
        this.banner_flag = banner_flag;
        this.combo_flag = combo_flag;
    }

    public SGiftItem(int id, String name, String image, int price, String unit, int exp, String gif_big, String gif_small, int banner_flag, int combo_flag, int rain_flag) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.unit = unit;
        this.exp = exp;
        this.gif_big = gif_big;
        this.gif_small = gif_small;
        this.banner_flag = banner_flag;
        this.combo_flag = combo_flag;
        this.rain_flag = rain_flag;
    }

    /**
     * Adds type, tag 11, which is declared as the first field but comes twelfth in the constructor
     * chain.
     */
    public SGiftItem(int id, String name, String image, int price, String unit, int exp, String gif_big, String gif_small, int banner_flag, int combo_flag, int rain_flag, int type) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.unit = unit;
        this.exp = exp;
        this.gif_big = gif_big;
        this.gif_small = gif_small;
        this.banner_flag = banner_flag;
        this.combo_flag = combo_flag;
        this.rain_flag = rain_flag;
        this.type = type;
    }

    public SGiftItem(int id, String name, String image, int price, String unit, int exp, String gif_big, String gif_small, int banner_flag, int combo_flag, int rain_flag, int type, int level_exp) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.unit = unit;
        this.exp = exp;
        this.gif_big = gif_big;
        this.gif_small = gif_small;
        this.banner_flag = banner_flag;
        this.combo_flag = combo_flag;
        this.rain_flag = rain_flag;
        this.type = type;
        this.level_exp = level_exp;
    }

    public SGiftItem(int id, String name, String image, int price, String unit, int exp, String gif_big, String gif_small, int banner_flag, int combo_flag, int rain_flag, int type, int level_exp, int value_type) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.unit = unit;
        this.exp = exp;
        this.gif_big = gif_big;
        this.gif_small = gif_small;
        this.banner_flag = banner_flag;
        this.combo_flag = combo_flag;
        this.rain_flag = rain_flag;
        this.type = type;
        this.level_exp = level_exp;
        this.value_type = value_type;
    }

    /**
     * Adds desc, tag 14, the first string after the run of int fields from tag 8 to 13.
     */
    public SGiftItem(int id, String name, String image, int price, String unit, int exp, String gif_big, String gif_small, int banner_flag, int combo_flag, int rain_flag, int type, int level_exp, int value_type, String desc) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.unit = unit;
        this.exp = exp;
        this.gif_big = gif_big;
        this.gif_small = gif_small;
        this.banner_flag = banner_flag;
        this.combo_flag = combo_flag;
        this.rain_flag = rain_flag;
        this.type = type;
        this.level_exp = level_exp;
        this.value_type = value_type;
        this.desc = desc;
    }

    public SGiftItem(int id, String name, String image, int price, String unit, int exp, String gif_big, String gif_small, int banner_flag, int combo_flag, int rain_flag, int type, int level_exp, int value_type, String desc, String grand_id) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.unit = unit;
        this.exp = exp;
        this.gif_big = gif_big;
        this.gif_small = gif_small;
        this.banner_flag = banner_flag;
        this.combo_flag = combo_flag;
        this.rain_flag = rain_flag;
        this.type = type;
        this.level_exp = level_exp;
        this.value_type = value_type;
        this.desc = desc;
        this.grand_id = grand_id;
    }

    public SGiftItem(int id, String name, String image, int price, String unit, int exp, String gif_big, String gif_small, int banner_flag, int combo_flag, int rain_flag, int type, int level_exp, int value_type, String desc, String grand_id, String grand_name_image) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.unit = unit;
        this.exp = exp;
        this.gif_big = gif_big;
        this.gif_small = gif_small;
        this.banner_flag = banner_flag;
        this.combo_flag = combo_flag;
        this.rain_flag = rain_flag;
        this.type = type;
        this.level_exp = level_exp;
        this.value_type = value_type;
        this.desc = desc;
        this.grand_id = grand_id;
        this.grand_name_image = grand_name_image;
    }

    /**
     * Adds tv_barrage_background, tag 17. Its paired duration, tag 18, is added by the next
     * constructor.
     */
    public SGiftItem(int id, String name, String image, int price, String unit, int exp, String gif_big, String gif_small, int banner_flag, int combo_flag, int rain_flag, int type, int level_exp, int value_type, String desc, String grand_id, String grand_name_image, String tv_barrage_background) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.unit = unit;
        this.exp = exp;
        this.gif_big = gif_big;
        this.gif_small = gif_small;
        this.banner_flag = banner_flag;
        this.combo_flag = combo_flag;
        this.rain_flag = rain_flag;
        this.type = type;
        this.level_exp = level_exp;
        this.value_type = value_type;
        this.desc = desc;
        this.grand_id = grand_id;
        this.grand_name_image = grand_name_image;
        this.tv_barrage_background = tv_barrage_background;
    }

    public SGiftItem(int id, String name, String image, int price, String unit, int exp, String gif_big, String gif_small, int banner_flag, int combo_flag, int rain_flag, int type, int level_exp, int value_type, String desc, String grand_id, String grand_name_image, String tv_barrage_background, int tv_barrage_duration) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.unit = unit;
        this.exp = exp;
        this.gif_big = gif_big;
        this.gif_small = gif_small;
        this.banner_flag = banner_flag;
        this.combo_flag = combo_flag;
        this.rain_flag = rain_flag;
        this.type = type;
        this.level_exp = level_exp;
        this.value_type = value_type;
        this.desc = desc;
        this.grand_id = grand_id;
        this.grand_name_image = grand_name_image;
        this.tv_barrage_background = tv_barrage_background;
        this.tv_barrage_duration = tv_barrage_duration;
    }

    public SGiftItem(int id, String name, String image, int price, String unit, int exp, String gif_big, String gif_small, int banner_flag, int combo_flag, int rain_flag, int type, int level_exp, int value_type, String desc, String grand_id, String grand_name_image, String tv_barrage_background, int tv_barrage_duration, int fg_score) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.unit = unit;
        this.exp = exp;
        this.gif_big = gif_big;
        this.gif_small = gif_small;
        this.banner_flag = banner_flag;
        this.combo_flag = combo_flag;
        this.rain_flag = rain_flag;
        this.type = type;
        this.level_exp = level_exp;
        this.value_type = value_type;
        this.desc = desc;
        this.grand_id = grand_id;
        this.grand_name_image = grand_name_image;
        this.tv_barrage_background = tv_barrage_background;
        this.tv_barrage_duration = tv_barrage_duration;
        this.fg_score = fg_score;
    }

    public SGiftItem(int id, String name, String image, int price, String unit, int exp, String gif_big, String gif_small, int banner_flag, int combo_flag, int rain_flag, int type, int level_exp, int value_type, String desc, String grand_id, String grand_name_image, String tv_barrage_background, int tv_barrage_duration, int fg_score, int has_command) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.unit = unit;
        this.exp = exp;
        this.gif_big = gif_big;
        this.gif_small = gif_small;
        this.banner_flag = banner_flag;
        this.combo_flag = combo_flag;
        this.rain_flag = rain_flag;
        this.type = type;
        this.level_exp = level_exp;
        this.value_type = value_type;
        this.desc = desc;
        this.grand_id = grand_id;
        this.grand_name_image = grand_name_image;
        this.tv_barrage_background = tv_barrage_background;
        this.tv_barrage_duration = tv_barrage_duration;
        this.fg_score = fg_score;
        this.has_command = has_command;
    }

    public SGiftItem(int id, String name, String image, int price, String unit, int exp, String gif_big, String gif_small, int banner_flag, int combo_flag, int rain_flag, int type, int level_exp, int value_type, String desc, String grand_id, String grand_name_image, String tv_barrage_background, int tv_barrage_duration, int fg_score, int has_command, int tag_type) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.unit = unit;
        this.exp = exp;
        this.gif_big = gif_big;
        this.gif_small = gif_small;
        this.banner_flag = banner_flag;
        this.combo_flag = combo_flag;
        this.rain_flag = rain_flag;
        this.type = type;
        this.level_exp = level_exp;
        this.value_type = value_type;
        this.desc = desc;
        this.grand_id = grand_id;
        this.grand_name_image = grand_name_image;
        this.tv_barrage_background = tv_barrage_background;
        this.tv_barrage_duration = tv_barrage_duration;
        this.fg_score = fg_score;
        this.has_command = has_command;
        this.tag_type = tag_type;
    }

    public SGiftItem(int id, String name, String image, int price, String unit, int exp, String gif_big, String gif_small, int banner_flag, int combo_flag, int rain_flag, int type, int level_exp, int value_type, String desc, String grand_id, String grand_name_image, String tv_barrage_background, int tv_barrage_duration, int fg_score, int has_command, int tag_type, String tag_content) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.unit = unit;
        this.exp = exp;
        this.gif_big = gif_big;
        this.gif_small = gif_small;
        this.banner_flag = banner_flag;
        this.combo_flag = combo_flag;
        this.rain_flag = rain_flag;
        this.type = type;
        this.level_exp = level_exp;
        this.value_type = value_type;
        this.desc = desc;
        this.grand_id = grand_id;
        this.grand_name_image = grand_name_image;
        this.tv_barrage_background = tv_barrage_background;
        this.tv_barrage_duration = tv_barrage_duration;
        this.fg_score = fg_score;
        this.has_command = has_command;
        this.tag_type = tag_type;
        this.tag_content = tag_content;
    }

    /**
     * Adds buy_batch_list, tag 23. The reference is stored as passed, and a null argument keeps
     * tag 23 out of writeTo's output.
     */
    public SGiftItem(int id, String name, String image, int price, String unit, int exp, String gif_big, String gif_small, int banner_flag, int combo_flag, int rain_flag, int type, int level_exp, int value_type, String desc, String grand_id, String grand_name_image, String tv_barrage_background, int tv_barrage_duration, int fg_score, int has_command, int tag_type, String tag_content, ArrayList<Integer> buy_batch_list) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.unit = unit;
        this.exp = exp;
        this.gif_big = gif_big;
        this.gif_small = gif_small;
        this.banner_flag = banner_flag;
        this.combo_flag = combo_flag;
        this.rain_flag = rain_flag;
        this.type = type;
        this.level_exp = level_exp;
        this.value_type = value_type;
        this.desc = desc;
        this.grand_id = grand_id;
        this.grand_name_image = grand_name_image;
        this.tv_barrage_background = tv_barrage_background;
        this.tv_barrage_duration = tv_barrage_duration;
        this.fg_score = fg_score;
        this.has_command = has_command;
        this.tag_type = tag_type;
        this.tag_content = tag_content;
        this.buy_batch_list = buy_batch_list;
    }

    /**
     * The only constructor that sets all 25 tagged fields; every shorter one leaves the trailing
     * fields at their defaults.
     */
    public SGiftItem(int id, String name, String image, int price, String unit, int exp, String gif_big, String gif_small, int banner_flag, int combo_flag, int rain_flag, int type, int level_exp, int value_type, String desc, String grand_id, String grand_name_image, String tv_barrage_background, int tv_barrage_duration, int fg_score, int has_command, int tag_type, String tag_content, ArrayList<Integer> buy_batch_list, ArrayList<Integer> banner_effect_boundary) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.price = price;
        this.unit = unit;
        this.exp = exp;
        this.gif_big = gif_big;
        this.gif_small = gif_small;
        this.banner_flag = banner_flag;
        this.combo_flag = combo_flag;
        this.rain_flag = rain_flag;
        this.type = type;
        this.level_exp = level_exp;
        this.value_type = value_type;
        this.desc = desc;
        this.grand_id = grand_id;
        this.grand_name_image = grand_name_image;
        this.tv_barrage_background = tv_barrage_background;
        this.tv_barrage_duration = tv_barrage_duration;
        this.fg_score = fg_score;
        this.has_command = has_command;
        this.tag_type = tag_type;
        this.tag_content = tag_content;
        this.buy_batch_list = buy_batch_list;
        this.banner_effect_boundary = banner_effect_boundary;
    }

    /**
     * Reads tags 0 to 24 in ascending order, and each is optional, so a stream missing a tag does
     * not throw. For int fields the current value is passed as the fallback, so a missing tag
     * leaves the field as it was: an item built with price 100 that reads a stream without tag 3
     * keeps 100.
     */
    @Override
    public void readFrom(JceInputStream input) {
        this.id = input.read(this.id, 0, false);
        // No fallback is passed for string tags; the field takes whatever readString returns for
        // tag 1, replacing the constructor-set value.
        this.name = input.readString(1, false);
        this.image = input.readString(2, false);
        this.price = input.read(this.price, 3, false);
        this.unit = input.readString(4, false);
        this.exp = input.read(this.exp, 5, false);
        this.gif_big = input.readString(6, false);
        this.gif_small = input.readString(7, false);
        this.banner_flag = input.read(this.banner_flag, 8, false);
        this.combo_flag = input.read(this.combo_flag, 9, false);
        this.rain_flag = input.read(this.rain_flag, 10, false);
        this.type = input.read(this.type, 11, false);
        this.level_exp = input.read(this.level_exp, 12, false);
        this.value_type = input.read(this.value_type, 13, false);
        this.desc = input.readString(14, false);
        this.grand_id = input.readString(15, false);
        this.grand_name_image = input.readString(16, false);
        this.tv_barrage_background = input.readString(17, false);
        this.tv_barrage_duration = input.read(this.tv_barrage_duration, 18, false);
        this.fg_score = input.read(this.fg_score, 19, false);
        this.has_command = input.read(this.has_command, 20, false);
        this.tag_type = input.read(this.tag_type, 21, false);
        this.tag_content = input.readString(22, false);
        // The cache list serves only as a type template; the result is cast to a raw ArrayList and
        // becomes this item's buy_batch_list.
        this.buy_batch_list = ((ArrayList) input.read((Object) cache_buy_batch_list, 23, false));
        this.banner_effect_boundary = ((ArrayList) input.read((Object) cache_banner_effect_boundary, 24, false));
    }

    /**
     * Writes the same tags as readFrom in the same ascending order. readFrom looks for them in
     * that order, so moving a write out of sequence can make later fields unreadable on the other
     * side.
     */
    @Override
    public void writeTo(JceOutputStream output) {
        // Int fields have no null state, so tag 0 is written even when id is 0.
        output.write(this.id, 0);
        // One local is reused for each string field; every null check guards only the write of
        // that one tag.
        String value = this.name;
        if (value != null) {
            output.write(value, 1);
        }
        value = this.image;
        if (value != null) {
            output.write(value, 2);
        }
        output.write(this.price, 3);
        value = this.unit;
        if (value != null) {
            output.write(value, 4);
        }
        output.write(this.exp, 5);
        value = this.gif_big;
        if (value != null) {
            output.write(value, 6);
        }
        value = this.gif_small;
        if (value != null) {
            output.write(value, 7);
        }
        // Tags 8 to 13 are all ints and are written unconditionally, so a reader always finds them
        // in this class's output.
        output.write(this.banner_flag, 8);
        output.write(this.combo_flag, 9);
        output.write(this.rain_flag, 10);
        output.write(this.type, 11);
        output.write(this.level_exp, 12);
        output.write(this.value_type, 13);
        value = this.desc;
        if (value != null) {
            output.write(value, 14);
        }
        value = this.grand_id;
        if (value != null) {
            output.write(value, 15);
        }
        value = this.grand_name_image;
        if (value != null) {
            output.write(value, 16);
        }
        value = this.tv_barrage_background;
        if (value != null) {
            output.write(value, 17);
        }
        // Tags 18 to 21 are ints and always written, the same as tags 8 to 13.
        output.write(this.tv_barrage_duration, 18);
        output.write(this.fg_score, 19);
        output.write(this.has_command, 20);
        output.write(this.tag_type, 21);
        value = this.tag_content;
        if (value != null) {
            output.write(value, 22);
        }
        // A raw ArrayList local is reused for both list fields. A null list is left out, so the
        // reader sees tags 23 and 24 as absent.
        ArrayList list = this.buy_batch_list;
        if (list != null) {
            output.write(list, 23);
        }
        list = this.banner_effect_boundary;
        if (list != null) {
            output.write(list, 24);
        }
    }
}
