/*
 * Int constants MODE_SINGLE (1) and MODE_BATCH (2); the class carries no instance state.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import java.io.Serializable;

public final class GiftMode implements Serializable {
    public static final int MODE_BATCH = 2;
    public static final int MODE_SINGLE = 1;
    private static final long SERIAL_VERSION = 0;
}
