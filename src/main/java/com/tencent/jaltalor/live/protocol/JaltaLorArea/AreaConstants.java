/*
 * Holds three int codes, 0, 1 and 2, with no other state or behavior.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorArea;

import java.io.Serializable;

public final class AreaConstants implements Serializable {

    public static final int CODE_FIRST = 0;
    public static final int CODE_SECOND = 1;
    public static final int CODE_THIRD = 2;

    public AreaConstants() {
    }
}
