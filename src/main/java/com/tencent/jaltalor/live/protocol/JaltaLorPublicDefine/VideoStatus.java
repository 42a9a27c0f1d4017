/*
 * Defines video status as two shared instances, code 0 for enabled and 1 for disabled, each with a
 * name. The constructors fill the static array at class initialization, and both lookups scan it,
 * returning null on a miss.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

//视频状态
public final class VideoStatus implements Serializable {
    /**
     * Two slots for two constants, declared first so that the constructors can write into it.
     */
    private static VideoStatus[] values = new VideoStatus[2];
    //正常
    public static final int ENABLED_VALUE = 0;
    public static final VideoStatus ENABLED = new VideoStatus(0,ENABLED_VALUE, "EM_VIDEO_STATUS_ENABLED");
    //禁播
    public static final int DISABLED_VALUE = 1;
    public static final VideoStatus DISABLED = new VideoStatus(1,DISABLED_VALUE, "EM_VIDEO_STATUS_DISABLED");

    public int getValue() { return value; }

    /**
     * fromValue(1) returns DISABLED; any code other than 0 or 1 returns null.
     */
    public static VideoStatus fromValue(int value) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].getValue() == value) {
                return values[i];
            }
        }
        return null;
    }

    @Override
    public String toString() { return name; }

    public static VideoStatus fromName(String name) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }
        return null;
    }

    private VideoStatus(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    private String name = new String();
    private int value;
}
