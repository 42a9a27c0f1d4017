/*
 * Int constants TYPE_ALL (1) and TYPE_NONE (0); the class carries no instance state.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import java.io.Serializable;

public final class GiftFlags implements Serializable {
    public static final int TYPE_ALL = 1;
    public static final int TYPE_NONE = 0;
    private static final long SERIAL_VERSION = 0;
}
