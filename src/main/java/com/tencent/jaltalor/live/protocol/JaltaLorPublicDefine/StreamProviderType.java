/*
 * Defines stream provider choices, codes 0 to 3, as shared instances with a code and a name.
 * During class initialization the constructors register each instance in the static array at a
 * slot equal to its code. fromValue and fromName scan the array and return null when nothing
 * matches.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

//点播提供方
public final class StreamProviderType implements Serializable {
    /**
     * Four slots for four constants, initialized before them so the constructors can store into
     * it.
     */
    private static StreamProviderType[] values = new StreamProviderType[4];
    //默认无
    public static final int DEFAULT_VALUE = 0;
    public static final StreamProviderType DEFAULT = new StreamProviderType(0,DEFAULT_VALUE, "EM_SPROVIDER_DEFAULT");
    //腾讯视频
    public static final int TX_VIDEO_VALUE = 1;
    public static final StreamProviderType TX_VIDEO = new StreamProviderType(1,TX_VIDEO_VALUE, "EM_SPROVIDER_TX_VIDEO");
    //腾讯云
    public static final int TX_CLOUD_VALUE = 2;
    public static final StreamProviderType TX_CLOUD = new StreamProviderType(2,TX_CLOUD_VALUE, "EM_SPROVIDER_TX_CLOUD");
    //腾讯视频和腾讯云
    public static final int TX_ALL_VALUE = 3;
    /**
     * Code 3 is a separate constant and is not computed from codes 1 and 2; fromValue(3) returns
     * TX_ALL.
     */
    public static final StreamProviderType TX_ALL = new StreamProviderType(3,TX_ALL_VALUE, "EM_SPROVIDER_TX_ALL");

    public int getValue() { return value; }

    public static StreamProviderType fromValue(int value) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].getValue() == value) {
                return values[i];
            }
        }
        return null;
    }

    @Override
    public String toString() { return name; }

    public static StreamProviderType fromName(String name) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }
        return null;
    }

    private StreamProviderType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    private String name = new String();
    private int value;
}
