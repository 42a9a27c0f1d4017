/*
 * Names the two integer values, 0 and 1, used as disabled and enabled status codes.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorFeatureGray;

import java.io.Serializable;

public final class GrayBookingType implements Serializable {
    public static final int STATUS_DISABLED = 0;
    public static final int STATUS_ENABLED = 1;
}
