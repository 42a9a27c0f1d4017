/*
 * Models the feed types as a fixed set of singleton objects, each pairing an integer code with its
 * label string. Every private constructor call registers its instance in the shared VALUES table
 * at a given slot. fromName and fromValue scan that table linearly to turn a label or a code back
 * into the same singleton, returning null when nothing matches.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class FeedsType
    implements Serializable
{

    public static final int _EM_FEEDS_TYPE_BEGIN = 0;
    public static final int _EM_FEEDS_TYPE_END = 5;
    public static final int _EM_FEEDS_TYPE_LIVE = 2;
    public static final int _EM_FEEDS_TYPE_NEWS = 4;
    public static final int _EM_FEEDS_TYPE_NORMAL = 1;
    public static final int _EM_FEEDS_TYPE_VIDEO = 3;
    // Must be created before the constants below, whose constructors register into it
    private static FeedsType VALUES[] = new FeedsType[6];
    public static final FeedsType BEGIN = new FeedsType(0, 0, "EM_FEEDS_TYPE_BEGIN");
    public static final FeedsType END = new FeedsType(5, 5, "EM_FEEDS_TYPE_END");
    public static final FeedsType LIVE = new FeedsType(2, 2, "EM_FEEDS_TYPE_LIVE");
    public static final FeedsType NEWS = new FeedsType(4, 4, "EM_FEEDS_TYPE_NEWS");
    public static final FeedsType NORMAL = new FeedsType(1, 1, "EM_FEEDS_TYPE_NORMAL");
    public static final FeedsType VIDEO = new FeedsType(3, 3, "EM_FEEDS_TYPE_VIDEO");
    private String label;
    private int value;

    private FeedsType(int index, int code, String name)
    {
        label = new String();
        label = name;
        value = code;
        // Slot and code coincide for all six constants, 0 through 5, so every slot of VALUES gets
        // filled and the lookups never meet an empty slot.
        VALUES[index] = this;
    }

    public static FeedsType fromName(String name)
    {
        for(int i = 0; i < VALUES.length; i++)
            if(VALUES[i].toString().equals(name))
                return VALUES[i];

        return null;
    }

    /**
     * Returns the first instance whose code equals the argument; fromValue(3) yields VIDEO, while
     * 6 yields null.
     */
    public static FeedsType fromValue(int code)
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
