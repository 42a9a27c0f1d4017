/*
 * Holds the two homepage filter options as singleton objects that pair a code with a label. The
 * constructors register them in VALUES, and fromName and fromValue find them again by linear scan,
 * returning null on no match.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class HomepageFilter
    implements Serializable
{

    public static final int _EM_HOMEPAGE_BLACK_LIST = 2;
    public static final int _EM_HOMEPAGE_NOT_SHOW = 1;
    // Must be created before the constants below, whose constructors register into it
    private static HomepageFilter VALUES[] = new HomepageFilter[2];
    /**
     * Table slot and code differ here: BLACK_LIST sits in slot 1 with code 2 and NOT_SHOW in slot
     * 0 with code 1, so fromValue(2) reaches BLACK_LIST on the second step.
     */
    public static final HomepageFilter BLACK_LIST = new HomepageFilter(1, 2, "EM_HOMEPAGE_BLACK_LIST");
    public static final HomepageFilter NOT_SHOW = new HomepageFilter(0, 1, "EM_HOMEPAGE_NOT_SHOW");
    private String label;
    private int value;

    private HomepageFilter(int index, int code, String name)
    {
        label = new String();
        label = name;
        value = code;
        VALUES[index] = this;
    }

    public static HomepageFilter fromName(String name)
    {
        for(int i = 0; i < VALUES.length; i++)
            if(VALUES[i].toString().equals(name))
                return VALUES[i];

        return null;
    }

    public static HomepageFilter fromValue(int code)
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
