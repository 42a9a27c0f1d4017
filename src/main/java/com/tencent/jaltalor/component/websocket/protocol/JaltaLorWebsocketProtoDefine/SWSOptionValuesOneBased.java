/*
 * Holds constants FIRST, SECOND and THIRD numbered 1 to 3, one above SWSOptionValues.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import java.io.Serializable;

public final class SWSOptionValuesOneBased implements Serializable {
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;
}
