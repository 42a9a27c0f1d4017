/*
 * Turns platform codes -1 through 5 into shared instances that carry a code and a symbolic name.
 * Class initialization runs each constant's constructor in order, and each constructor registers
 * its instance in the static array. fromValue and fromName scan that array and return null when
 * nothing matches.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

//平台信息
public final class PlatformType implements Serializable {
    /**
     * Declared before the constants so that it already exists when their constructors store into
     * it; all 7 slots get filled.
     */
    private static PlatformType[] values = new PlatformType[7];
    //未知
    public static final int UNKNOWN_VALUE = -1;
    /**
     * The slot is the code plus one, so UNKNOWN (-1) takes slot 0 and LINUX (5) takes slot 6.
     */
    public static final PlatformType UNKNOWN = new PlatformType(0,UNKNOWN_VALUE, "EM_PLAT_TYPE_UNKOWN");
    //全部
    public static final int ALL_VALUE = 0;
    public static final PlatformType ALL = new PlatformType(1,ALL_VALUE, "EM_PLAT_TYPE_ALL");
    //安卓
    public static final int ANDROID_VALUE = 1;
    public static final PlatformType ANDROID = new PlatformType(2,ANDROID_VALUE, "EM_PLAT_TYPE_ANDROID");
    //苹果
    public static final int IOS_VALUE = 2;
    public static final PlatformType IOS = new PlatformType(3,IOS_VALUE, "EM_PLAT_TYPE_IOS");
    //MAC
    public static final int MAC_VALUE = 3;
    public static final PlatformType MAC = new PlatformType(4,MAC_VALUE, "EM_PLAT_TYPE_MAC");
    // WIN
    public static final int WIN_VALUE = 4;
    public static final PlatformType WIN = new PlatformType(5,WIN_VALUE, "EM_PLAT_TYPE_WIN");
    //LINUX
    public static final int LINUX_VALUE = 5;
    public static final PlatformType LINUX = new PlatformType(6,LINUX_VALUE, "EM_PLAT_TYPE_LINUX");

    public int getValue() { return value; }

    public static PlatformType fromValue(int value) {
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
     * Exact, case-sensitive match on the name string; a null or unknown name returns null.
     */
    public static PlatformType fromName(String name) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }
        return null;
    }

    private PlatformType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    /**
     * The constructor overwrites this, because field initializers run before the constructor body.
     */
    private String name = new String();
    private int value;
}
