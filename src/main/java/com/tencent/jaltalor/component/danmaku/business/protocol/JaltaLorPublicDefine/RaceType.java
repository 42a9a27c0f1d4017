/*
 * Maps race codes 0 to 2 to three singleton instances, each with a code and a protocol name,
 * registered into VALUES by slot on construction. fromValue and fromName scan that table and
 * return null on a miss.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class RaceType
        implements Serializable {
    public static final int _UNKNOWN = 0;
    public static final int _QGC = 1;
    public static final int _REGULAR = 2;
    private static RaceType[] VALUES = new RaceType[3];

    public static final RaceType UNKNOWN = new RaceType(0, 0, "EM_RACE_TYPE_UNKNOW");
    public static final RaceType QGC;
    public static final RaceType REGULAR;

    static {
        QGC = new RaceType(1, 1, "EM_RACE_TYPE_QGC");
        REGULAR = new RaceType(2, 2, "EM_RACE_TYPE_REGULAR");
    }

    private String name = new String();

    private int value;

    private RaceType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    /**
     * Each entry is dereferenced, so every slot must be filled before a lookup; fromValue(2)
     * checks UNKNOWN and QGC, then returns REGULAR.
     */
    public static RaceType fromValue(int value) {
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
     * Requires the exact stored spelling, for example "EM_RACE_TYPE_UNKNOW"; any other string, or
     * null, returns null.
     */
    public static RaceType fromName(String name) {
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
