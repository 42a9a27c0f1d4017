/*
 * Maps video status codes 0 and 1 to two singleton instances, each holding a code and a protocol
 * name. The constructor stores each instance in VALUES at the slot equal to its code, and the
 * lookups scan it, returning null on a miss.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class VideoStatus
        implements Serializable {
    public static final int _DISABLED = 1;
    public static final int _ENABLED = 0;
    /**
     * Declared before the static block so the constructor calls inside it have an array to fill.
     */
    private static VideoStatus[] VALUES = new VideoStatus[2];

    public static final VideoStatus DISABLED;
    public static final VideoStatus ENABLED;
    private String name = new String();

    private int value;

    static {
        // DISABLED is built first but goes to slot 1, so ENABLED still leads the table.
        DISABLED = new VideoStatus(1, 1, "EM_VIDEO_STATUS_DISABLED");
        ENABLED = new VideoStatus(0, 0, "EM_VIDEO_STATUS_ENABLED");
    }

    private VideoStatus(int index, int value, String name) {
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    /**
     * fromValue(1) checks ENABLED in slot 0, then returns DISABLED; any other code returns null.
     */
    public static VideoStatus fromValue(int value) {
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

    public static VideoStatus fromName(String name) {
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
