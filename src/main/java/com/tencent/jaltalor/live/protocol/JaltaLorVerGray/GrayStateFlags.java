/*
 * Defines two int constants, 0 for off and 1 for on, with no instances or methods.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorVerGray;

import java.io.Serializable;

public final class GrayStateFlags implements Serializable {

    // 关
    public static final int VALUE_OFF = 0;

    // 开
    public static final int VALUE_ON = 1;
}
