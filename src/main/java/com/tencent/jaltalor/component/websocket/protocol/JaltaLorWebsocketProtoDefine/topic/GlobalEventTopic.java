/*
 * Declares one topic key string, "global_event", as an implicitly static final interface constant.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine.topic;

public interface GlobalEventTopic {
    // 全局事件
    String TOPIC = "global_event";
}
