/*
 * Declares two int toggle constants, off as 0 and on as 1, with no methods.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import java.io.Serializable;

public final class ToggleFlags implements Serializable {

    public static final int TOGGLE_OFF = 0;
    public static final int TOGGLE_ON = 1;
    private static final long serialVersionUID = 0L;
}
