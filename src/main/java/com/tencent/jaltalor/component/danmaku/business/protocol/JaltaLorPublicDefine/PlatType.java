/*
 * Maps platform codes to seven fixed singleton instances, each with an int code and a protocol
 * name string. The private constructor stores each instance into VALUES at its given slot, and
 * fromValue and fromName scan that table in slot order, returning null when nothing matches.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class PlatType
        implements Serializable {
    public static final int _ALL = 0;

    public static final int _ANDROID = 1;

    public static final int _IOS = 2;

    public static final int _LINUX = 5;

    public static final int _MAC = 3;

    public static final int _UNKNOWN = -1;

    public static final int _WIN = 4;
    /**
     * Declared before the instances because static initializers run in source order and each
     * constructor writes here; there is one slot per instance.
     */
    private static PlatType[] VALUES = new PlatType[7];

    public static final PlatType UNKNOWN = new PlatType(0, -1, "EM_PLAT_TYPE_UNKOWN");
    public static final PlatType ALL = new PlatType(1, 0, "EM_PLAT_TYPE_ALL");
    public static final PlatType ANDROID = new PlatType(2, 1, "EM_PLAT_TYPE_ANDROID");
    public static final PlatType IOS;
    public static final PlatType MAC;
    public static final PlatType WIN;
    public static final PlatType LINUX;

    private String name = new String();

    static {
        IOS = new PlatType(3, 2, "EM_PLAT_TYPE_IOS");
        MAC = new PlatType(4, 3, "EM_PLAT_TYPE_MAC");
        WIN = new PlatType(5, 4, "EM_PLAT_TYPE_WIN");
        LINUX = new PlatType(6, 5, "EM_PLAT_TYPE_LINUX");
    }

    private int value;

    private PlatType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    /**
     * Slot and code differ here: fromValue(3) passes codes -1, 0, 1 and 2, then returns MAC from
     * slot 4, while a code such as 9 falls off the end and yields null.
     */
    public static PlatType fromValue(int value) {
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
     * Matches the stored name exactly and case-sensitively, for example "EM_PLAT_TYPE_UNKOWN"; a
     * null name matches nothing and returns null.
     */
    public static PlatType fromName(String name) {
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
