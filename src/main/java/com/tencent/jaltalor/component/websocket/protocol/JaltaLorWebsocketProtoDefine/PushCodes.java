/*
 * Holds three push code constants, the integers 1 to 3, as compile-time values with no behaviour.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import java.io.Serializable;

/**
 * WebSocket 协议推送数值常量
 */
public final class PushCodes implements Serializable{

    public final static int CODE_1 = 1;

    public final static int CODE_2 = 2;

    public final static int CODE_3 = 3;
}
