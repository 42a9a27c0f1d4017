/*
 * Maps play mode codes 1 to 3 to three singleton instances, each holding a code and a protocol
 * name. Construction fills VALUES by slot, and the two lookups scan it, returning null when
 * nothing matches.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class PlayMode
        implements Serializable {
    public static final int _AUTO = 1;
    public static final int _SMOOTH = 3;
    public static final int _SPEEDY = 2;
    /**
     * Must come before AUTO's initializer, since static initialization runs in source order and
     * the constructor stores into this array.
     */
    private static PlayMode[] VALUES = new PlayMode[3];

    public static final PlayMode AUTO = new PlayMode(0, 1, "EM_PLAY_MODE_AUTO");
    public static final PlayMode SPEEDY;
    public static final PlayMode SMOOTH;
    private String name = new String();

    static {
        SPEEDY = new PlayMode(1, 2, "EM_PLAY_MODE_SPEEDY");
        SMOOTH = new PlayMode(2, 3, "EM_PLAY_MODE_SMOOTH");
    }

    private int value;

    private PlayMode(int index, int value, String name) {
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    /**
     * Slots are the code minus one here: fromValue(2) checks AUTO, then returns SPEEDY from slot
     * 1, while fromValue(0) returns null.
     */
    public static PlayMode fromValue(int value) {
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

    public static PlayMode fromName(String name) {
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
