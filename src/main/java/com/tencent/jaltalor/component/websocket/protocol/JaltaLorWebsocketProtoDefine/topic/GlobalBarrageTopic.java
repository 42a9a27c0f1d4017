/*
 * Declares one topic key string, "global_barrage", as an implicitly static final interface
 * constant.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine.topic;

public interface GlobalBarrageTopic {
    // 全局弹幕
    String TOPIC = "global_barrage";
}
