/*
 * Defines the display styles as nine singleton objects, each pairing an integer code with a label.
 * Constructors register every instance in VALUES, and fromName and fromValue map a label or code
 * back to its singleton by linear scan, with null for no match.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class ShowStyle
    implements Serializable
{

    public static final int _EM_SHOW_STYLE_1_BLOCK = 2;
    public static final int _EM_SHOW_STYLE_4_BLOCK = 1;
    public static final int _EM_SHOW_STYLE_BANNER = 0;
    public static final int _EM_SHOW_STYLE_LINE = 4;
    public static final int _EM_SHOW_STYLE_PROFILE = 3;
    // Must be created before the constants below, whose constructors register into it
    private static ShowStyle VALUES[] = new ShowStyle[9];
    public static final ShowStyle BANNER = new ShowStyle(0, 0, "EM_SHOW_STYLE_BANNER");
    /**
     * The Java field is FOUR_BLOCK while the label keeps the digit, "EM_SHOW_STYLE_4_BLOCK";
     * fromName needs the label form, and code 1 maps to this object.
     */
    public static final ShowStyle FOUR_BLOCK = new ShowStyle(1, 1, "EM_SHOW_STYLE_4_BLOCK");
    public static final ShowStyle LINE = new ShowStyle(4, 4, "EM_SHOW_STYLE_LINE");
    public static final ShowStyle ONE_BLOCK = new ShowStyle(2, 2, "EM_SHOW_STYLE_1_BLOCK");
    public static final ShowStyle PROFILE = new ShowStyle(3, 3, "EM_SHOW_STYLE_PROFILE");
    public static final int _EM_SHOW_STYLE_FEED = 5;
    public static final ShowStyle FEED = new ShowStyle(5, 5, "EM_SHOW_STYLE_FEED");
    public static final int _EM_SHOW_STYLE_RESERVE = 6;
    public static final ShowStyle RESERVE = new ShowStyle(6, 6, "EM_SHOW_STYLE_RESERVE");
    public static final int _EM_SHOW_STYLE_TOP_MENU = 7;
    public static final ShowStyle TOP_MENU = new ShowStyle(7, 7, "EM_SHOW_STYLE_TOP_MENU");
    public static final int _EM_SHOW_STYLE_USER_FOLLOW = 8;
    public static final ShowStyle USER_FOLLOW = new ShowStyle(8, 8, "EM_SHOW_STYLE_USER_FOLLOW");
    private String label;
    private int value;

    private ShowStyle(int index, int code, String name)
    {
        label = new String();
        label = name;
        value = code;
        // Slot equals code for all nine constants, 0 through 8, so the nine-entry table is exactly
        // full; a tenth style requires a larger VALUES array.
        VALUES[index] = this;
    }

    public static ShowStyle fromName(String name)
    {
        for(int i = 0; i < VALUES.length; i++)
            if(VALUES[i].toString().equals(name))
                return VALUES[i];

        return null;
    }

    /**
     * fromValue(7) returns TOP_MENU after eight comparisons; any code outside 0 to 8 returns null.
     */
    public static ShowStyle fromValue(int code)
    {
        for(int j = 0; j < VALUES.length; j++)
            if(VALUES[j].getValue() == code)
                return VALUES[j];

        return null;
    }

    public int getValue()
    {
        return value;
    }

    public String toString()
    {
        return label;
    }
}
