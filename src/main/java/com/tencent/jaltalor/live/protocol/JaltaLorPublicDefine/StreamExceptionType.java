/*
 * Classifies why a live stream was cut off, codes 0 to 3: 0 is a routine stop, and 1 to 3 are
 * machine, streamer or external-network causes. Each constant's constructor puts it in the static
 * array at class initialization. The two lookups scan that array and return null on a miss.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

//直播流异常断流类型
public final class StreamExceptionType implements Serializable {
    /**
     * Size 4 equals the constant count. Every slot must be filled, because the lookups call
     * methods on each entry.
     */
    private static StreamExceptionType[] values = new StreamExceptionType[4];
    //日常中断推流，如后台主动取消开播或者用户主动中断推流。
    public static final int NORMAL_VALUE = 0;
    public static final StreamExceptionType NORMAL = new StreamExceptionType(0,NORMAL_VALUE, "EM_STREAM_EXCEPTION_TYPE_NORMAL");
    //非日常中断推流，经分析是机器问题导致
    public static final int BY_MACHINE_VALUE = 1;
    public static final StreamExceptionType BY_MACHINE = new StreamExceptionType(1,BY_MACHINE_VALUE, "EM_STREAM_EXCEPTION_TYPE_BY_MACHINE");
    //非日常中断推流，经分析是主播操作不当
    public static final int BY_OPERATOR_VALUE = 2;
    public static final StreamExceptionType BY_OPERATOR = new StreamExceptionType(2,BY_OPERATOR_VALUE, "EM_STREAM_EXCEPTION_TYPE_BY_OPERATOR");
    //非日常中断推流，被外网的问题导致
    public static final int BY_WAITUAN_VALUE = 3;
    public static final StreamExceptionType BY_WAITUAN = new StreamExceptionType(3,BY_WAITUAN_VALUE, "EM_STREAM_EXCEPTION_TYPE_BY_WAITUAN");

    public int getValue() { return value; }

    public static StreamExceptionType fromValue(int value) {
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
     * Finds a type by its exact name; for example, "EM_STREAM_EXCEPTION_TYPE_BY_WAITUAN" gives
     * BY_WAITUAN, and any other string gives null.
     */
    public static StreamExceptionType fromName(String name) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }
        return null;
    }

    private StreamExceptionType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    private String name = new String();
    private int value;
}
