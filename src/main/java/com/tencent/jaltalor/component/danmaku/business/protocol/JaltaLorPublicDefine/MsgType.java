/*
 * Defines the three message delivery types as singletons that pair a code with a label. The
 * constructors register them in VALUES, and fromName and fromValue recover them by linear lookup.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class MsgType
    implements Serializable
{

    public static final int _EM_MSG_TYPE_BROADCAST = 1;
    public static final int _EM_MSG_TYPE_MULTICAST = 2;
    public static final int _EM_MSG_TYPE_SINGLECAST = 3;
    // Must be created before the constants below, whose constructors register into it
    private static MsgType VALUES[] = new MsgType[3];
    /**
     * Each constant sits one slot below its code, with slot 0 holding code 1, so fromValue(3)
     * finds SINGLECAST in slot 2 and fromValue(0) returns null.
     */
    public static final MsgType BROADCAST = new MsgType(0, 1, "EM_MSG_TYPE_BROADCAST");
    public static final MsgType MULTICAST = new MsgType(1, 2, "EM_MSG_TYPE_MULTICAST");
    public static final MsgType SINGLECAST = new MsgType(2, 3, "EM_MSG_TYPE_SINGLECAST");
    private String label;
    private int value;

    private MsgType(int index, int code, String name)
    {
        label = new String();
        label = name;
        value = code;
        VALUES[index] = this;
    }

    /**
     * Returns null for a null or unknown label, since no registered label equals it.
     */
    public static MsgType fromName(String name)
    {
        for(int i = 0; i < VALUES.length; i++)
            if(VALUES[i].toString().equals(name))
                return VALUES[i];

        return null;
    }

    public static MsgType fromValue(int code)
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
