/*
 * Defines the server's suggested clarity levels, codes 1 to 3, as shared instances with a code and
 * a name. During class initialization each constructor stores its instance in the static array at
 * slot code minus one. fromValue and fromName scan the array and return null when nothing matches.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

//服务端对于观看最佳清晰度的建议
public final class RecommendedClarityType implements Serializable {
    /**
     * Must be initialized before the constants below, since their constructors write into it.
     */
    private static RecommendedClarityType[] values = new RecommendedClarityType[3];
    //低清晰度
    public static final int LOW_VALUE = 1;
    public static final RecommendedClarityType LOW = new RecommendedClarityType(0,LOW_VALUE, "EM_RECOMMENDED_CLARITY_VALUE_TYPE_LOW");
    //中清晰度
    public static final int MID_VALUE = 2;
    public static final RecommendedClarityType MID = new RecommendedClarityType(1,MID_VALUE, "EM_RECOMMENDED_CLARITY_VALUE_TYPE_MID");
    //高清晰度
    public static final int HIGH_VALUE = 3;
    public static final RecommendedClarityType HIGH = new RecommendedClarityType(2,HIGH_VALUE, "EM_RECOMMENDED_CLARITY_VALUE_TYPE_HIG");

    public int getValue() { return value; }

    public static RecommendedClarityType fromValue(int value) {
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
     * The match is exact and case-sensitive, so HIGH is found only by its name ending in "_HIG".
     */
    public static RecommendedClarityType fromName(String name) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }
        return null;
    }

    private RecommendedClarityType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    private String name = new String();
    private int value;
}
