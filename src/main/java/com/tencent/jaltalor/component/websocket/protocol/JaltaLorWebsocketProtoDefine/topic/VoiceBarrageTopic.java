/*
 * Declares one topic key string, "voice_barrage", as an implicitly static final interface
 * constant.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine.topic;

public interface VoiceBarrageTopic {
    // 语音弹幕
    String TOPIC = "voice_barrage";
}
