/*
 * Holds three public int constants, zero, one and two, and no instance state.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicLiveBase;

import java.io.Serializable;

public final class LiveBaseConstants implements Serializable {

    private static final long serialVersionUID = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_ZERO = 0;
}
