/*
 * Holds one event delivered by the global heartbeat: its id, custom name, info text, string
 * parameters and raw binary payload. The constructor stores the given map and array references as
 * they are, and toString prints only id, name and info.
 */
package com.tencent.liveassistant.data.model.heartbeat;

import java.util.Map;

public class GlobalBeatEventItem {
    //事件id
    public String eventId;
    //自定义名称
    public String eventName;
    //自定义信息
    public String eventInfo;
    //自定义参数
    public Map<String, String> eventParams;
    //返回的二进制参数
    public byte[] data;

    public GlobalBeatEventItem(String inEventId, String inEventName, String inEventInfo, Map<String, String> inEventParams, byte[] inData) {
        this.eventId = inEventId;
        this.eventName = inEventName;
        this.eventInfo = inEventInfo;
        this.eventParams = inEventParams;
        this.data = inData;
    }

    @Override
    public String toString() {
        return "GlobalBeatEvent: \n\t eventID:" + eventId + "\n\t eventName:" + eventName + "\n\t eventInfo:" + eventInfo + "\n";
    }
}
