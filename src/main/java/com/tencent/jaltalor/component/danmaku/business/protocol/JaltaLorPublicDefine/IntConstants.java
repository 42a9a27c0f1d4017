/*
 * Holds three int codes numbered 0, 1 and 2 and a private long constant; it defines no methods.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class IntConstants
        implements Serializable {
    public static final int _FIRST = 0;

    public static final int _SECOND = 1;

    public static final int _THIRD = 2;

    private static final long VERSION_ID = 0L;
}
