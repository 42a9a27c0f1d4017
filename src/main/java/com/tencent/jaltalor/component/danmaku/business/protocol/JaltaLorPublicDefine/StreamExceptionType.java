/*
 * Maps stream exception codes 0 to 3 to four singleton instances, each with a code and a protocol
 * name. Each is stored in VALUES at the slot equal to its code, and fromValue and fromName scan
 * that table in slot order, returning null on a miss.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class StreamExceptionType
        implements Serializable {
    public static final int _BY_MACHINE = 1;
    public static final int _BY_OPERATOR = 2;
    public static final int _BY_WAITUAN = 3;
    public static final int _NORMAL = 0;
    /**
     * Declared before the four instances, whose field initializers call the constructor in source
     * order.
     */
    private static StreamExceptionType[] VALUES = new StreamExceptionType[4];

    public static final StreamExceptionType NORMAL = new StreamExceptionType(0, 0, "EM_STREAM_EXCEPTION_TYPE_NORMAL");
    public static final StreamExceptionType BY_MACHINE = new StreamExceptionType(1, 1, "EM_STREAM_EXCEPTION_TYPE_BY_MACHINE");
    public static final StreamExceptionType BY_OPERATOR = new StreamExceptionType(2, 2, "EM_STREAM_EXCEPTION_TYPE_BY_OPERATOR");
    public static final StreamExceptionType BY_WAITUAN = new StreamExceptionType(3, 3, "EM_STREAM_EXCEPTION_TYPE_BY_WAITUAN");

    private String name = new String();

    private int value;

    /**
     * Slot indexes must be distinct and below the array length, or an earlier instance is
     * overwritten or static initialization throws.
     */
    private StreamExceptionType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    public static StreamExceptionType fromValue(int value) {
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
     * Compares each stored name with String.equals; an unknown or null name scans all four slots
     * and returns null.
     */
    public static StreamExceptionType fromName(String name) {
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
