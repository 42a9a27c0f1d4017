/*
 * Defines stream quality levels low, mid and high with codes 1 to 3, as shared instances holding a
 * code and a name. Class initialization constructs them in order, and each stores itself in the
 * static array at slot code minus one. Lookups by code or by name scan that array.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

//码流级别Level
public final class StreamLevelType implements Serializable {
    private static StreamLevelType[] values = new StreamLevelType[3];
    //低清晰度
    public static final int LOW_VALUE = 1;
    public static final StreamLevelType LOW = new StreamLevelType(0,LOW_VALUE, "EM_STREAM_LEVEL_TYPE_LOW");
    //中清晰度
    public static final int MID_VALUE = 2;
    public static final StreamLevelType MID = new StreamLevelType(1,MID_VALUE, "EM_STREAM_LEVEL_TYPE_MID");
    //高清晰度
    public static final int HIGH_VALUE = 3;
    public static final StreamLevelType HIGH = new StreamLevelType(2,HIGH_VALUE, "EM_STREAM_LEVEL_TYPE_HIG");

    public int getValue() { return value; }

    /**
     * fromValue(0) returns null, because no level has code 0.
     */
    public static StreamLevelType fromValue(int value) {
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
     * Matches the exact name only, so HIGH matches "EM_STREAM_LEVEL_TYPE_HIG".
     */
    public static StreamLevelType fromName(String name) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }
        return null;
    }

    private StreamLevelType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    /**
     * Replaced by the constructor argument, since the initializer runs before the constructor
     * body.
     */
    private String name = new String();
    private int value;
}
