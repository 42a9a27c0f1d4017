/*
 * Declares one topic key string, "room_event", as an implicitly static final interface constant.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine.topic;

public interface RoomEventTopic {
    // 房间级事件
    String TOPIC = "room_event";
}
