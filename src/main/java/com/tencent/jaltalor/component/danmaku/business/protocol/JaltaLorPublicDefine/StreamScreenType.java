/*
 * Maps stream screen codes 0 to 2 to three singleton instances, each with a code and a protocol
 * name, stored in VALUES at the slot equal to its code. fromValue and fromName scan that table and
 * return null on a miss.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class StreamScreenType
        implements Serializable {
    public static final int _DEFAULT = 0;
    public static final int _HORIZONTAL = 1;
    public static final int _VERTICAL = 2;
    /**
     * Declared above the instances so it exists when their initializers run.
     */
    private static StreamScreenType[] VALUES = new StreamScreenType[3];

    public static final StreamScreenType DEFAULT = new StreamScreenType(0, 0, "EM_STREAM_SCREEN_TYPE_DEFAULT");
    public static final StreamScreenType HORIZONTAL = new StreamScreenType(1, 1, "EM_STREAM_SCREEN_TYPE_HORIZONTAL");
    public static final StreamScreenType VERTICAL = new StreamScreenType(2, 2, "EM_STREAM_SCREEN_TYPE_VECTICAL");
    private String name = new String();

    private int value;

    private StreamScreenType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    /**
     * fromValue(2) checks DEFAULT and HORIZONTAL, then returns VERTICAL; a negative code returns
     * null.
     */
    public static StreamScreenType fromValue(int value) {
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
     * VERTICAL is found only by its stored name "EM_STREAM_SCREEN_TYPE_VECTICAL", compared exactly
     * with String.equals.
     */
    public static StreamScreenType fromName(String name) {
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
