/*
 * Holds zero-based constants FIRST, SECOND and THIRD, with the same values as SWSOptionValues.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import java.io.Serializable;

public final class SWSOptionValuesAlt implements Serializable {
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
}
