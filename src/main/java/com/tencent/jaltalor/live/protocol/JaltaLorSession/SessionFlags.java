/*
 * Holds two public int constants with values 0 and 1 as static fields, and nothing else.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorSession;

import java.io.Serializable;

public final class SessionFlags implements Serializable {
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    private static final long VERSION = 0;
}
