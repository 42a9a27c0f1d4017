/*
 * Int constants STATUS_PENDING (1), STATUS_SUCCESS (2) and STATUS_FAILED (3); the class carries no
 * instance state.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import java.io.Serializable;

public final class GiftStatus implements Serializable {
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_SUCCESS = 2;
    private static final long SERIAL_VERSION = 0;
}
