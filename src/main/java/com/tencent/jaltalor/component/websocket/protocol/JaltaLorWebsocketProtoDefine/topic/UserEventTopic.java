/*
 * Declares one topic key string, "user_event", as an implicitly static final interface constant.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine.topic;

public interface UserEventTopic {
    // 用户级事件
    String TOPIC = "user_event";
}
