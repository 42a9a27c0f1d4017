/*
 * Holds a single integer ACK code constant, 1, with no behaviour or state.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import java.io.Serializable;

/**
 * WebSocket 协议 ACK 数值常量
 */
public final class AckCodes implements Serializable{

    public static final int CODE_1 = 1;
}
