/*
 * Defines reasons a live stream is banned, codes 0 to 4, as shared instances with a code and a
 * name. Constructors run during class initialization and register each instance in the static
 * array at a slot equal to its code. fromValue and fromName search the array linearly and return
 * null when nothing matches.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

//直播禁播原因
public final class StreamDisableType implements Serializable {
    /**
     * Five slots for five constants. The array has to be initialized above them so that it is not
     * null when the constructors write into it.
     */
    private static StreamDisableType[] values = new StreamDisableType[5];
    //默认值
    public static final int DEFAULT_VALUE = 0;
    public static final StreamDisableType DEFAULT = new StreamDisableType(0,DEFAULT_VALUE, "EM_STREAM_DISABLE_TYPE_DEFAULT");
    //播放电影
    public static final int PLAY_MOVIES_VALUE = 1;
    public static final StreamDisableType PLAY_MOVIES = new StreamDisableType(1,PLAY_MOVIES_VALUE, "EM_STREAM_DISABLE_TYPE_PLAY_MOVIES");
    //涉黄
    public static final int PORN_VALUE = 2;
    public static final StreamDisableType PORN = new StreamDisableType(2,PORN_VALUE, "EM_STREAM_DISABLE_TYPE_PORN");
    //appid错误
    public static final int WRONG_APPID_VALUE = 3;
    public static final StreamDisableType WRONG_APPID = new StreamDisableType(3,WRONG_APPID_VALUE, "EM_STREAM_DISABLE_TYPE_WRONG_APPID");
    //其他原因
    public static final int OTHER_CLASSIFY_VALUE = 4;
    public static final StreamDisableType OTHER_CLASSIFY = new StreamDisableType(4,OTHER_CLASSIFY_VALUE, "EM_STREAM_DISABLE_TYPE_OTHER_CLASSIFY");

    public int getValue() { return value; }

    /**
     * For example, fromValue(3) returns WRONG_APPID, while fromValue(5) or fromValue(-1) returns
     * null.
     */
    public static StreamDisableType fromValue(int value) {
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
     * Case-sensitive exact match on the name given to the constructor.
     */
    public static StreamDisableType fromName(String name) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }
        return null;
    }

    private StreamDisableType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    private String name = new String();
    private int value;
}
