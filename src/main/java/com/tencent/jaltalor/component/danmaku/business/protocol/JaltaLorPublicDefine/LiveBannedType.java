/*
 * Represents the two live-ban types as singletons pairing a code with a label. Constructors
 * register them in VALUES, and fromName and fromValue scan that table, returning null for unknown
 * input.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class LiveBannedType
    implements Serializable
{

    public static final int _EM_LIVE_BANNED_TYPE_ROOM = 1;
    public static final int _EM_LIVE_BANNED_TYPE_TIME = 2;
    // Must be created before the constants below, whose constructors register into it
    private static LiveBannedType VALUES[] = new LiveBannedType[2];
    /**
     * Slots are 0 and 1 while codes are 1 and 2, so slot numbers cannot be used as codes:
     * fromValue(1) returns ROOM and fromValue(0) returns null.
     */
    public static final LiveBannedType ROOM = new LiveBannedType(0, 1, "EM_LIVE_BANNED_TYPE_ROOM");
    public static final LiveBannedType TIME = new LiveBannedType(1, 2, "EM_LIVE_BANNED_TYPE_TIME");
    private String label;
    private int value;

    private LiveBannedType(int index, int code, String name)
    {
        label = new String();
        label = name;
        value = code;
        VALUES[index] = this;
    }

    public static LiveBannedType fromName(String name)
    {
        for(int i = 0; i < VALUES.length; i++)
            if(VALUES[i].toString().equals(name))
                return VALUES[i];

        return null;
    }

    public static LiveBannedType fromValue(int code)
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
