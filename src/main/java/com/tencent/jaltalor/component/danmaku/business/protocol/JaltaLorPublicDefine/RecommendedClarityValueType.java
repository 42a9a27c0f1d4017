/*
 * Maps recommended clarity codes 1 to 3 to three singleton instances, each holding a code and a
 * protocol name. Construction places each instance in VALUES at the slot one below its code, and
 * the two lookups scan that table, returning null when nothing matches.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class RecommendedClarityValueType
        implements Serializable {
    public static final int _HIGH = 3;
    public static final int _LOW = 1;
    public static final int _MID = 2;
    /**
     * Declared ahead of LOW so the array exists when the constructor stores into it during static
     * initialization.
     */
    private static RecommendedClarityValueType[] VALUES = new RecommendedClarityValueType[3];

    public static final RecommendedClarityValueType LOW = new RecommendedClarityValueType(0, 1, "EM_RECOMMENDED_CLARITY_VALUE_TYPE_LOW");
    public static final RecommendedClarityValueType MID;
    public static final RecommendedClarityValueType HIGH;
    private String name = new String();
    private int value;

    static {
        MID = new RecommendedClarityValueType(1, 2, "EM_RECOMMENDED_CLARITY_VALUE_TYPE_MID");
        HIGH = new RecommendedClarityValueType(2, 3, "EM_RECOMMENDED_CLARITY_VALUE_TYPE_HIG");
    }

    private RecommendedClarityValueType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    /**
     * fromValue(3) checks LOW and MID, then returns HIGH from slot 2; any code outside 1 to 3
     * returns null.
     */
    public static RecommendedClarityValueType fromValue(int value) {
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
     * Needs the exact stored string, so HIGH is found only by
     * "EM_RECOMMENDED_CLARITY_VALUE_TYPE_HIG".
     */
    public static RecommendedClarityValueType fromName(String name) {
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
