/*
 * Maps user source codes 0 to 8 to nine singleton instances, each with a code and a protocol name.
 * The private constructor records every instance in VALUES at the slot equal to its code, and
 * fromValue and fromName walk that table from slot 0, returning null when no entry matches.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class UserFromType
        implements Serializable {
    public static final int _APP = 0;
    public static final int _DJZS = 4;
    public static final int _GC = 5;
    public static final int _H5 = 1;
    public static final int _MOMENT = 7;
    public static final int _OBS = 8;
    public static final int _SDK = 6;
    public static final int _WEB = 2;
    public static final int _WXOA = 3;
    /**
     * Nine slots, one per instance; declared before APP so the array exists when static
     * initialization calls the constructor.
     */
    private static UserFromType[] VALUES = new UserFromType[9];

    public static final UserFromType APP = new UserFromType(0, 0, "EM_USER_FROM_TYPE_APP");
    public static final UserFromType DJZS;
    public static final UserFromType GC;
    public static final UserFromType H5;
    public static final UserFromType MOMENT;
    public static final UserFromType OBS;
    public static final UserFromType SDK;
    public static final UserFromType WEB;
    public static final UserFromType WXOA;

    static {
        H5 = new UserFromType(1, 1, "EM_USER_FROM_TYPE_H5");
        WEB = new UserFromType(2, 2, "EM_USER_FROM_TYPE_WEB");
        WXOA = new UserFromType(3, 3, "EM_USER_FROM_TYPE_WXOA");
        DJZS = new UserFromType(4, 4, "EM_USER_FROM_TYPE_DJZS");
        GC = new UserFromType(5, 5, "EM_USER_FROM_TYPE_GC");
        SDK = new UserFromType(6, 6, "EM_USER_FROM_TYPE_SDK");
        MOMENT = new UserFromType(7, 7, "EM_USER_FROM_TYPE_MOMENT");
        OBS = new UserFromType(8, 8, "EM_USER_FROM_TYPE_OBS");
    }

    private String name = new String();

    private int value;

    private UserFromType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    /**
     * Cost grows with the code: fromValue(8) passes eight entries before returning OBS from slot
     * 8, and fromValue(9) returns null.
     */
    public static UserFromType fromValue(int value) {
        for (int i = 0; ; i++) {
            if (i >= VALUES.length) {
                return null;
            }
            if (VALUES[i].getValue() == value) {
                return VALUES[i];
            }
        }
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Requires an exact, case-sensitive match with a stored name; null matches nothing and returns
     * null.
     */
    public static UserFromType fromName(String name) {
        for (int i = 0; ; i++) {
            if (i >= VALUES.length) {
                return null;
            }
            if (VALUES[i].toString().equals(name)) {
                return VALUES[i];
            }
        }
    }

    public int getValue() {
        return this.value;
    }
}
