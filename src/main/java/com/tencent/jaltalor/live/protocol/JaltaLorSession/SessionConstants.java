/*
 * Holds three public int constants with values 0, 1 and 2 as static fields, and nothing else.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorSession;

import java.io.Serializable;

public final class SessionConstants implements Serializable {
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    private static final long VERSION = 0;
}
