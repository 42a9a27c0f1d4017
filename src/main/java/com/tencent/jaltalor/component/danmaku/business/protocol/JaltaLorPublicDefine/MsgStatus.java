/*
 * Enumerates message states as singleton objects, each with an integer code and a label. The
 * constructors fill the six-slot VALUES table, and fromName and fromValue scan it in slot order,
 * returning the matching singleton or null.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class MsgStatus
    implements Serializable
{

    public static final int _EM_MSG_STATUS_HAVE_READ = 1;
    public static final int _EM_MSG_STATUS_OPT_DISABLED = 4;
    public static final int _EM_MSG_STATUS_OPT_NO = 3;
    public static final int _EM_MSG_STATUS_OPT_YES = 2;
    public static final int _EM_MSG_STATUS_UNREAD = 0;
    // Must be created before the constants below, whose constructors register into it
    private static MsgStatus VALUES[] = new MsgStatus[6];
    public static final MsgStatus HAVE_READ = new MsgStatus(1, 1, "EM_MSG_STATUS_HAVE_READ");
    public static final MsgStatus OPT_DISABLED = new MsgStatus(4, 4, "EM_MSG_STATUS_OPT_DISABLED");
    public static final MsgStatus OPT_NO = new MsgStatus(3, 3, "EM_MSG_STATUS_OPT_NO");
    public static final MsgStatus OPT_YES = new MsgStatus(2, 2, "EM_MSG_STATUS_OPT_YES");
    public static final MsgStatus UNREAD = new MsgStatus(0, 0, "EM_MSG_STATUS_UNREAD");
    public static final int _EM_MSG_STATUS_DELETE = 1000;
    /**
     * DELETE takes the last slot, 5, but carries code 1000, so codes are not contiguous:
     * fromValue(1000) scans all six slots to reach DELETE, and fromValue(5) returns null.
     */
    public static final MsgStatus DELETE = new MsgStatus(5, 1000, "EM_MSG_STATUS_DELETE");
    private String label;
    private int value;

    private MsgStatus(int index, int code, String name)
    {
        label = new String();
        label = name;
        value = code;
        VALUES[index] = this;
    }

    public static MsgStatus fromName(String name)
    {
        for(int i = 0; i < VALUES.length; i++)
            if(VALUES[i].toString().equals(name))
                return VALUES[i];

        return null;
    }

    /**
     * Compares each registered code with the argument and returns the first hit; codes 0 to 4 map
     * to UNREAD through OPT_DISABLED.
     */
    public static MsgStatus fromValue(int code)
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
