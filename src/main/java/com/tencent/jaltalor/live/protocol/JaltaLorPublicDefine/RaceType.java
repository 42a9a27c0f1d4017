/*
 * Defines race categories with codes 0 to 2, each a shared instance holding its code and name.
 * Class initialization runs the constructors, which place each instance in the lookup array at a
 * slot equal to its code. fromValue and fromName then search that array.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

//比赛类型
public final class RaceType implements Serializable {
    private static RaceType[] values = new RaceType[3];
    //未定义
    public static final int UNKNOWN_VALUE = 0;
    public static final RaceType UNKNOWN = new RaceType(0,UNKNOWN_VALUE, "EM_RACE_TYPE_UNKNOW");
    //QGC比赛类型
    public static final int QGC_VALUE = 1;
    public static final RaceType QGC = new RaceType(1,QGC_VALUE, "EM_RACE_TYPE_QGC");
    //普通比赛类型
    public static final int REGULAR_VALUE = 2;
    public static final RaceType REGULAR = new RaceType(2,REGULAR_VALUE, "EM_RACE_TYPE_REGULAR");

    public int getValue() { return value; }

    /**
     * Scans rather than indexing, so an out-of-range code such as 3 returns null instead of
     * throwing.
     */
    public static RaceType fromValue(int value) {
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
     * Needs the exact name passed to the constructor, such as "EM_RACE_TYPE_UNKNOW".
     */
    public static RaceType fromName(String name) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }
        return null;
    }

    private RaceType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    private String name = new String();
    private int value;
}
