/*
 * Declares one topic key string, "page_event", as an implicitly static final interface constant.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine.topic;

public interface PageEventTopic {
    // 页面级事件
    String TOPIC = "page_event";
}
