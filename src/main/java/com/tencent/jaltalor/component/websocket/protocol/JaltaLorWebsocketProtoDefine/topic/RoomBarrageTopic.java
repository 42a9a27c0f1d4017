/*
 * Declares one topic key string, "room_barrage", as an implicitly static final interface constant.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine.topic;

public interface RoomBarrageTopic {
    // 房间级弹幕
    String TOPIC = "room_barrage";
}
