/*
 * Holds three public int constants with the values 0, 1 and 2; the class has no other members or
 * behavior.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorFeeds;

import java.io.Serializable;

/**
 * 常量。
 */
public final class FeedsConstants implements Serializable {

    public static final int FIRST_VALUE = 0;

    public static final int SECOND_VALUE = 1;

    public static final int THIRD_VALUE = 2;

    private static final long serialVersionUID = 0L;
}
