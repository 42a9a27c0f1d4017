/*
 * Maps video URL status codes 0 to 2 to three singleton instances, each with a code and a protocol
 * name, stored in VALUES at the slot equal to each code. fromValue and fromName scan that table
 * and return null when nothing matches.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class VideoUrlStatus
        implements Serializable {
    public static final int _NORMAL = 2;
    public static final int _ORIGINAL = 0;
    public static final int _REPLACE = 1;
    /**
     * Declared above ORIGINAL so the constructor call in its initializer can store into the array.
     */
    private static VideoUrlStatus[] VALUES = new VideoUrlStatus[3];

    public static final VideoUrlStatus ORIGINAL = new VideoUrlStatus(0, 0, "EM_VIDEO_URL_STATUS_ORIGINAL");
    public static final VideoUrlStatus NORMAL;
    public static final VideoUrlStatus REPLACE;
    private String name = new String();

    private int value;

    static {
        // Slots come from these arguments, not from creation order: REPLACE goes to slot 1 and
        // NORMAL to slot 2.
        REPLACE = new VideoUrlStatus(1, 1, "EM_VIDEO_URL_STATUS_REPLACE");
        NORMAL = new VideoUrlStatus(2, 2, "EM_VIDEO_URL_STATUS_NORAML");
    }

    private VideoUrlStatus(int index, int value, String name) {
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    public static VideoUrlStatus fromValue(int value) {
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
     * NORMAL matches only its stored name "EM_VIDEO_URL_STATUS_NORAML"; the comparison is exact,
     * and a null name returns null.
     */
    public static VideoUrlStatus fromName(String name) {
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
