/*
 * Defines video types: codes 0 to 7 for content kinds, and codes 100 to 102 for end, ban and
 * broken-stream results. Each constructor places its instance in the static array during class
 * initialization. fromValue and fromName scan the array and return null when nothing matches.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

//视频类型
public final class VideoType implements Serializable {
    /**
     * Eleven slots for eleven constants. All of them must be filled, because the lookups call
     * getValue on each entry.
     */
    private static VideoType[] values = new VideoType[11];
    //默认
    public static final int DEFAULT_VALUE = 0;
    public static final VideoType DEFAULT = new VideoType(0,DEFAULT_VALUE, "EM_VIDEO_TYPE_DEFAULT");
    //直播
    public static final int LIVE_VALUE = 1;
    public static final VideoType LIVE = new VideoType(1,LIVE_VALUE, "EM_VIDEO_TYPE_LIVE");
    //比赛
    public static final int RACE_VALUE = 2;
    public static final VideoType RACE = new VideoType(2,RACE_VALUE, "EM_VIDEO_TYPE_RACE");
    //录像
    public static final int RECORD_VALUE = 3;
    public static final VideoType RECORD = new VideoType(3,RECORD_VALUE, "EM_VIDEO_TYPE_RECORD");
    //广告
    public static final int AD_VALUE = 4;
    public static final VideoType AD = new VideoType(4,AD_VALUE, "EM_VIDEO_TYPE_AD");
    // qgc比赛
    public static final int RACE_QGC_VALUE = 5;
    public static final VideoType RACE_QGC = new VideoType(5,RACE_QGC_VALUE, "EM_VIDEO_TYPE_RACE_QGC");
    // 普通比赛
    public static final int RACE_REGULAR_VALUE = 6;
    public static final VideoType RACE_REGULAR = new VideoType(6,RACE_REGULAR_VALUE, "EM_VIDEO_TYPE_RACE_REGULAR");
    // 线下大屏直播模式
    public static final int OFFLINE_LIVE_VALUE = 7;
    public static final VideoType OFFLINE_LIVE = new VideoType(7,OFFLINE_LIVE_VALUE, "EM_VIDEO_TYPE_OFFLINE_LIVE");
    // 结束直播（返回文案）
    public static final int END_VALUE = 100;
    /**
     * Slot and code diverge from here: END takes slot 8 but has code 100, so the array cannot be
     * indexed by code.
     */
    public static final VideoType END = new VideoType(8,END_VALUE, "EM_VIDEO_TYPE_END");
    // 主播被禁播（返回文案）
    public static final int LIVE_FORBID_VALUE = 101;
    public static final VideoType LIVE_FORBID = new VideoType(9,LIVE_FORBID_VALUE, "EM_VIDEO_TYPE_LIVE_FORBID");
    // 主播断流（返回文案）
    public static final int LIVE_BROKEN_VALUE = 102;
    public static final VideoType LIVE_BROKEN = new VideoType(10,LIVE_BROKEN_VALUE, "EM_VIDEO_TYPE_LIVE_BROKEN");

    public int getValue() { return value; }

    /**
     * Matches on the code, not the slot: fromValue(100) returns END, whereas fromValue(8) finds
     * nothing and returns null.
     */
    public static VideoType fromValue(int value) {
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
     * Exact match on the full name, such as "EM_VIDEO_TYPE_LIVE_BROKEN".
     */
    public static VideoType fromName(String name) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }
        return null;
    }

    /**
     * index picks the slot and value sets the code; the two are equal only for codes 0 to 7.
     */
    private VideoType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    private String name = new String();
    private int value;
}
