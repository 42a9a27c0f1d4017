/*
 * Lists the layout types as fourteen singleton objects, each pairing a code with its label string.
 * Constructors register each instance into the shared VALUES table, and fromName and fromValue
 * walk that table from slot 0 to map a label or code back to its singleton, returning null when
 * none matches. Each int constant gives the same code as a plain number.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class LayoutType
    implements Serializable
{

    public static final int _EM_LAYOUT_TYPE_ANCHOR = 2;
    public static final int _EM_LAYOUT_TYPE_BANNER = 1;
    public static final int _EM_LAYOUT_TYPE_DEFAULT = 0;
    public static final int _EM_LAYOUT_TYPE_GAME = 3;
    public static final int _EM_LAYOUT_TYPE_HOT = 4;
    // Must be created before the constants below, whose constructors register into it
    private static LayoutType VALUES[] = new LayoutType[14];
    public static final LayoutType ANCHOR = new LayoutType(2, 2, "EM_LAYOUT_TYPE_ANCHOR");
    public static final LayoutType BANNER = new LayoutType(1, 1, "EM_LAYOUT_TYPE_BANNER");
    public static final LayoutType DEFAULT = new LayoutType(0, 0, "EM_LAYOUT_TYPE_DEFAULT");
    public static final LayoutType GAME = new LayoutType(3, 3, "EM_LAYOUT_TYPE_GAME");
    public static final LayoutType HOT = new LayoutType(4, 4, "EM_LAYOUT_TYPE_HOT");
    /**
     * The int constants from here on are interleaved with the objects; as compile-time constants
     * they are set before any static initializer runs, so their position does not matter.
     */
    public static final int _EM_LAYOUT_TYPE_NEW = 5;
    public static final LayoutType NEW = new LayoutType(5, 5, "EM_LAYOUT_TYPE_NEW");
    public static final int _EM_LAYOUT_TYPE_RECOMMEND = 6;
    public static final LayoutType RECOMMEND = new LayoutType(6, 6, "EM_LAYOUT_TYPE_RECOMMEND");
    public static final int _EM_LAYOUT_TYPE_RACE = 7;
    public static final LayoutType RACE = new LayoutType(7, 7, "EM_LAYOUT_TYPE_RACE");
    public static final int _EM_LAYOUT_TYPE_FEED = 8;
    public static final LayoutType FEED = new LayoutType(8, 8, "EM_LAYOUT_TYPE_FEED");
    public static final int _EM_LAYOUT_TYPE_TEST = 9;
    public static final LayoutType TEST = new LayoutType(9, 9, "EM_LAYOUT_TYPE_TEST");
    public static final int _EM_LAYOUT_TYPE_USER_GAME = 10;
    public static final LayoutType USER_GAME = new LayoutType(10, 10, "EM_LAYOUT_TYPE_USER_GAME");
    public static final int _EM_LAYOUT_TYPE_USER_FOLLOW = 11;
    public static final LayoutType USER_FOLLOW = new LayoutType(11, 11, "EM_LAYOUT_TYPE_USER_FOLLOW");
    public static final int _EM_LAYOUT_TYPE_USER_RESERVE = 12;
    public static final LayoutType USER_RESERVE = new LayoutType(12, 12, "EM_LAYOUT_TYPE_USER_RESERVE");
    public static final int _EM_LAYOUT_TYPE_TOP_MENU = 13;
    public static final LayoutType TOP_MENU = new LayoutType(13, 13, "EM_LAYOUT_TYPE_TOP_MENU");
    private String label;
    private int value;

    private LayoutType(int index, int code, String name)
    {
        label = new String();
        label = name;
        value = code;
        // Slot equals code for all fourteen constants, 0 through 13, which fills the
        // fourteen-entry table exactly; a new type needs a larger VALUES array, since slot 14
        // would fail class initialization with an out-of-bounds index.
        VALUES[index] = this;
    }

    /**
     * Matches against the full label, so fromName("EM_LAYOUT_TYPE_HOT") returns HOT but "HOT"
     * alone returns null; a null argument also returns null because String.equals(null) is false.
     */
    public static LayoutType fromName(String name)
    {
        for(int i = 0; i < VALUES.length; i++)
            if(VALUES[i].toString().equals(name))
                return VALUES[i];

        return null;
    }

    public static LayoutType fromValue(int code)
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
