/*
 * Defines three int constants counting from zero, FIRST through THIRD, in a serializable holder
 * class.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import java.io.Serializable;

public final class SWSOptionValues implements Serializable {
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
}
