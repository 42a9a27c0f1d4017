/*
 * Defines two encoding types, codes 1 and 2, as shared instances with a code and a name. The
 * constructors fill the static array at class initialization. The lookups scan it for a matching
 * code or name and give null if none matches.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

//编码类型
public final class StreamCodeType implements Serializable {
    /**
     * The length must equal the number of constants. A slot past the end throws during class
     * initialization, and an unfilled slot would make the lookups dereference null.
     */
    private static StreamCodeType[] values = new StreamCodeType[2];
    public static final int HARD_VALUE = 1;
    public static final StreamCodeType HARD_CODE = new StreamCodeType(0,HARD_VALUE, "EM_STREAM_HARD_CODE");
    public static final int SOFT_VALUE = 2;
    public static final StreamCodeType SOFT_CODE = new StreamCodeType(1,SOFT_VALUE, "EM_STREAM_SOFT_CODE");

    public int getValue() { return value; }

    public static StreamCodeType fromValue(int value) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].getValue() == value) {
                return values[i];
            }
        }
        return null;
    }

    @Override
    public String toString() { return name; }

    public static StreamCodeType fromName(String name) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }
        return null;
    }

    private StreamCodeType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    private String name = new String();
    private int value;
}
