/*
 * Maps stream code type values 1 and 2 to two singleton instances, each with a code and a protocol
 * name, stored in VALUES by slot during static initialization. fromValue and fromName scan that
 * table and return null on a miss.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class StreamCodeType
        implements Serializable {
    public static final int _HARD = 1;
    public static final int _SOFT = 2;
    /**
     * Must stay above HARD and SOFT, because their initializers run in source order and write into
     * this array.
     */
    private static StreamCodeType[] VALUES = new StreamCodeType[2];

    public static final StreamCodeType HARD = new StreamCodeType(0, 1, "EM_STREAM_HARD_CODE");
    public static final StreamCodeType SOFT = new StreamCodeType(1, 2, "EM_STREAM_SOFT_CODE");
    private String name = new String();
    private int value;

    private StreamCodeType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    /**
     * The slot is the code minus one: fromValue(2) skips HARD and returns SOFT, while fromValue(0)
     * reaches the end and returns null.
     */
    public static StreamCodeType fromValue(int value) {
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

    public static StreamCodeType fromName(String name) {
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
