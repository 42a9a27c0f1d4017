/*
 * Declares two int state constants, 0 for off and 1 for on, and no methods.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import java.io.Serializable;

public final class StatusFlags implements Serializable {

    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;
    private static final long serialVersionUID = 0L;
}
