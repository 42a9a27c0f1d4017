/*
 * Defines live screen orientation with codes 0 to 2, where 0 defers to the video stream's own
 * value. Each shared instance holds a code and a name, and its constructor stores it in the static
 * array at a slot equal to its code during class initialization. Lookups by code or name scan that
 * array and return null on no match.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

//直播屏幕方向类型
public final class StreamScreenType implements Serializable {
    /**
     * Three slots for three constants. It is declared above them so it is non-null when they
     * register.
     */
    private static StreamScreenType[] values = new StreamScreenType[3];
    //默认参考视频流值
    public static final int DEFAULT_VALUE = 0;
    public static final StreamScreenType DEFAULT = new StreamScreenType(0,DEFAULT_VALUE, "EM_STREAM_SCREEN_TYPE_DEFAULT");
    //水平方向
    public static final int HORIZONTAL_VALUE = 1;
    public static final StreamScreenType HORIZONTAL = new StreamScreenType(1,HORIZONTAL_VALUE, "EM_STREAM_SCREEN_TYPE_HORIZONTAL");
    //垂直方向
    public static final int VERTICAL_VALUE = 2;
    public static final StreamScreenType VERTICAL = new StreamScreenType(2,VERTICAL_VALUE, "EM_STREAM_SCREEN_TYPE_VECTICAL");

    public int getValue() { return value; }

    public static StreamScreenType fromValue(int value) {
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
     * Needs the exact name; VERTICAL matches only "EM_STREAM_SCREEN_TYPE_VECTICAL".
     */
    public static StreamScreenType fromName(String name) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }
        return null;
    }

    private StreamScreenType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    private String name = new String();
    private int value;
}
