/*
 * Defines states of a video CDN address with codes 0 to 2: original, replacement, and the original
 * with its sign suffix removed. Shared instances register in the static array at a slot equal to
 * their code during class initialization. Lookups by code or name scan the array and return null
 * on a miss.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

//视频cdn地址状态
public final class VideoUrlStatus implements Serializable {
    /**
     * Three slots for three constants. It must be initialized above them, or their constructors
     * would store into null.
     */
    private static VideoUrlStatus[] values = new VideoUrlStatus[3];
    //原始
    public static final int ORIGINAL_VALUE = 0;
    public static final VideoUrlStatus ORIGINAL = new VideoUrlStatus(0,ORIGINAL_VALUE, "EM_VIDEO_URL_STATUS_ORIGINAL");
    //替代地址
    public static final int REPLACE_VALUE = 1;
    public static final VideoUrlStatus REPLACE = new VideoUrlStatus(1,REPLACE_VALUE, "EM_VIDEO_URL_STATUS_REPLACE");
    //元地址修复，去掉了Sign尾巴
    public static final int NORMAL_VALUE = 2;
    public static final VideoUrlStatus NORMAL = new VideoUrlStatus(2,NORMAL_VALUE, "EM_VIDEO_URL_STATUS_NORAML");

    public int getValue() { return value; }

    public static VideoUrlStatus fromValue(int value) {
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
     * NORMAL is found only by the exact name "EM_VIDEO_URL_STATUS_NORAML".
     */
    public static VideoUrlStatus fromName(String name) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }
        return null;
    }

    private VideoUrlStatus(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    private String name = new String();
    private int value;
}
