/*
 * Defines the integer message type codes of the WebSocket protocol: a run from 1 to 16, plus 254
 * and 255. Each constant's name repeats its own value, so callers depend on the number, not the
 * name. The class keeps no state and only serves as a shared table of values for code that encodes
 * or matches message types.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import java.io.Serializable;

/**
 * WebSocket 协议数值常量
 */
public final class MessageTypeCodes implements Serializable {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 2;

    public static final int CODE_3 = 3;

    public static final int CODE_4 = 4;

    public static final int CODE_5 = 5;

    public static final int CODE_6 = 6;

    public static final int CODE_7 = 7;

    public static final int CODE_8 = 8;

    public static final int CODE_9 = 9;

    public static final int CODE_10 = 10;

    public static final int CODE_11 = 11;

    public static final int CODE_12 = 12;

    public static final int CODE_13 = 13;

    public static final int CODE_14 = 14;

    public static final int CODE_15 = 15;

    public static final int CODE_16 = 16;

    public static final int CODE_254 = 254;

    public static final int CODE_255 = 255;
}
