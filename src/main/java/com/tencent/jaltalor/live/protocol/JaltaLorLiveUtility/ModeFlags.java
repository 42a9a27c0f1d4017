/*
 * Declares three int mode constants, 0, 1 and 2, plus a serialVersionUID, and declares no methods.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import java.io.Serializable;

public final class ModeFlags implements Serializable {

    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;
    private static final long serialVersionUID = 0L;
}
