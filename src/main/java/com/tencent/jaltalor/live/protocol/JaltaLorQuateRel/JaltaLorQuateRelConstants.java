/*
 * Defines two int status codes, STATUS_OFF as 0 and STATUS_ON as 1, as plain constants with no
 * instance state.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import java.io.Serializable;

public final class JaltaLorQuateRelConstants implements Serializable {
    private static final long serialVersionUID = 0;
    public static final int STATUS_OFF = 0;
    public static final int STATUS_ON = 1;
}
