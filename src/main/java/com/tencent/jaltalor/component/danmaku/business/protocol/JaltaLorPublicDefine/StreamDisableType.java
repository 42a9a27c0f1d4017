/*
 * Maps stream disable codes 0 to 4 to five singleton instances, each holding a code and a protocol
 * name. Each instance records itself in VALUES at the slot passed to its constructor, so table
 * order follows the slots rather than the order of creation. Both lookups scan the table and
 * return null on a miss.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class StreamDisableType
        implements Serializable {
    public static final int _DEFAULT = 0;
    public static final int _OTHER_CLASSIFY = 4;
    public static final int _PLAY_MOVIES = 1;
    public static final int _PORN = 2;
    public static final int _WRONG_APPID = 3;
    /**
     * Declared before every instance so the constructors, which run in source order, have an array
     * to fill.
     */
    private static StreamDisableType[] VALUES = new StreamDisableType[5];
    public static final StreamDisableType DEFAULT;
    public static final StreamDisableType OTHER_CLASSIFY;
    public static final StreamDisableType PLAY_MOVIES = new StreamDisableType(1, 1, "EM_STREAM_DISABLE_TYPE_PLAY_MOVIES");
    public static final StreamDisableType PORN = new StreamDisableType(2, 2, "EM_STREAM_DISABLE_TYPE_PORN");
    public static final StreamDisableType WRONG_APPID;

    static {
        WRONG_APPID = new StreamDisableType(3, 3, "EM_STREAM_DISABLE_TYPE_WRONG_APPID");
        OTHER_CLASSIFY = new StreamDisableType(4, 4, "EM_STREAM_DISABLE_TYPE_OTHER_CLASSIFY");
        // Created last yet placed in slot 0, so the lookups reach DEFAULT first; until this line
        // runs, slot 0 stays null.
        DEFAULT = new StreamDisableType(0, 0, "EM_STREAM_DISABLE_TYPE_DEFAULT");
    }

    private String name = new String();

    private int value;

    private StreamDisableType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    /**
     * fromValue(3) checks DEFAULT, PLAY_MOVIES and PORN, then returns WRONG_APPID from slot 3; a
     * code such as 7 returns null.
     */
    public static StreamDisableType fromValue(int value) {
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

    public static StreamDisableType fromName(String name) {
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
