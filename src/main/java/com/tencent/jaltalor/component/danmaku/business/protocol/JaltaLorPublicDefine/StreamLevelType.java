/*
 * Maps stream level codes 1 to 3 to three singleton instances, each carrying a code and a protocol
 * name. Construction registers each instance in VALUES one slot below its code, and the lookups
 * scan that table, returning null on a miss.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class StreamLevelType
        implements Serializable {
    public static final int _HIGH = 3;
    public static final int _LOW = 1;
    public static final int _MID = 2;
    /**
     * Comes before LOW, since static initializers run top to bottom and the constructor writes
     * into this array.
     */
    private static StreamLevelType[] VALUES = new StreamLevelType[3];

    public static final StreamLevelType LOW = new StreamLevelType(0, 1, "EM_STREAM_LEVEL_TYPE_LOW");
    public static final StreamLevelType MID;
    public static final StreamLevelType HIGH;
    private String name = new String();

    static {
        MID = new StreamLevelType(1, 2, "EM_STREAM_LEVEL_TYPE_MID");
        HIGH = new StreamLevelType(2, 3, "EM_STREAM_LEVEL_TYPE_HIG");
    }

    private int value;

    private StreamLevelType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    /**
     * fromValue(1) returns LOW from slot 0 at once, while fromValue(4) checks all three slots and
     * returns null.
     */
    public static StreamLevelType fromValue(int value) {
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
     * HIGH matches only its stored spelling "EM_STREAM_LEVEL_TYPE_HIG"; a null name returns null.
     */
    public static StreamLevelType fromName(String name) {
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
