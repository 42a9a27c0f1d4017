/*
 * Defines where a user account comes from, codes 0 to 8, as shared instances with a code and a
 * name. The constants are declared out of code order, but each passes its code as its array slot,
 * so after class initialization the static array is ordered by code. fromValue and fromName scan
 * the array and return null when nothing matches.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

//用户账户来源
public final class UserFromType implements Serializable {
    /**
     * Nine slots, one per constant. A missing slot would leave a null that the lookups would
     * dereference.
     */
    private static UserFromType[] values = new UserFromType[9];
    public static final int GC_VALUE = 5;
    /**
     * The slot equals the code here, so declaration order does not matter; GC lands in slot 5 even
     * though it is declared first.
     */
    public static final UserFromType GC = new UserFromType(5,GC_VALUE, "EM_USER_FROM_TYPE_GC");
    public static final int SDK_VALUE = 6;
    public static final UserFromType SDK = new UserFromType(6,SDK_VALUE, "EM_USER_FROM_TYPE_SDK");
    public static final int MOMENT_VALUE = 7;
    public static final UserFromType MOMENT = new UserFromType(7,MOMENT_VALUE, "EM_USER_FROM_TYPE_MOMENT");
    public static final int OBS_VALUE = 8;
    public static final UserFromType OBS = new UserFromType(8,OBS_VALUE, "EM_USER_FROM_TYPE_OBS");
    public static final int APP_VALUE = 0;
    public static final UserFromType APP = new UserFromType(0,APP_VALUE, "EM_USER_FROM_TYPE_APP");
    // html5环境
    public static final int H5_VALUE = 1;
    public static final UserFromType H5 = new UserFromType(1,H5_VALUE, "EM_USER_FROM_TYPE_H5");
    // web环境
    public static final int WEB_VALUE = 2;
    public static final UserFromType WEB = new UserFromType(2,WEB_VALUE, "EM_USER_FROM_TYPE_WEB");
    // 微信公众号环境
    public static final int WXOA_VALUE = 3;
    public static final UserFromType WXOA = new UserFromType(3,WXOA_VALUE, "EM_USER_FROM_TYPE_WXOA");
    // 电竞直升环境
    public static final int DJZS_VALUE = 4;
    public static final UserFromType DJZS = new UserFromType(4,DJZS_VALUE, "EM_USER_FROM_TYPE_DJZS");

    public int getValue() { return value; }

    public static UserFromType fromValue(int value) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].getValue() == value) {
                return values[i];
            }
        }
        return null;
    }

    @Override
    public String toString() { return name; }

    /**
     * Exact, case-sensitive name match; a null or unknown name returns null.
     */
    public static UserFromType fromName(String name) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }
        return null;
    }

    /**
     * Index and value are separate arguments, so a slot need not equal the code.
     */
    private UserFromType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    private String name = new String();
    private int value;
}
