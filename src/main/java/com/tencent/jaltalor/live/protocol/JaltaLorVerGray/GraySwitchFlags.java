/*
 * Defines the same off 0 and on 1 int constants as a separate class.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorVerGray;

import java.io.Serializable;

public final class GraySwitchFlags implements Serializable {

    // 关
    public static final int VALUE_OFF = 0;

    // 开
    public static final int VALUE_ON = 1;
}
