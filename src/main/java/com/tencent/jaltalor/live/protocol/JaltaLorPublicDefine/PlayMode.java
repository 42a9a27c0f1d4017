/*
 * Defines three play modes with codes 1 to 3, each a shared instance holding a code and a name.
 * The constructors fill the static array during class initialization. The two lookups scan it and
 * return null for anything undefined.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

//视频播放模式
public final class PlayMode implements Serializable {
    /**
     * Size 3 matches the three constants. It must stay above them, or the constructors would write
     * into an array that is still null.
     */
    private static PlayMode[] values = new PlayMode[3];
    //默认自动模式
    public static final int AUTO_VALUE = 1;
    public static final PlayMode AUTO = new PlayMode(0,AUTO_VALUE, "EM_PLAY_MODE_AUTO");
    //极速模式
    public static final int SPEEDY_VALUE = 2;
    public static final PlayMode SPEEDY = new PlayMode(1,SPEEDY_VALUE, "EM_PLAY_MODE_SPEEDY");
    //流畅模式
    public static final int SMOOTH_VALUE = 3;
    public static final PlayMode SMOOTH = new PlayMode(2,SMOOTH_VALUE, "EM_PLAY_MODE_SMOOTH");

    public int getValue() { return value; }

    /**
     * No mode has code 0, so fromValue(0) returns null rather than AUTO.
     */
    public static PlayMode fromValue(int value) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].getValue() == value) {
                return values[i];
            }
        }
        return null;
    }

    @Override
    public String toString() { return name; }

    public static PlayMode fromName(String name) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }
        return null;
    }

    private PlayMode(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    private String name = new String();
    private int value;
}
