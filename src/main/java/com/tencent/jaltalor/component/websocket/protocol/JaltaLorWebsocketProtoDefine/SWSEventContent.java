package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Event with an id, its data and the scene it targets. Numbers 0 to 2 label the fields, and
 * readFrom and writeTo must use the same number for each field.
 */
public final class SWSEventContent extends g_2 {
    static SWSEventData cache_event_data;
    static SWSEventScene cache_scene;
    public SWSEventData event_data = null;
    public String event_id = "";
    public SWSEventScene scene = null;

    static {
        SWSEventData eventData = new SWSEventData();
        cache_event_data = eventData;
        SWSEventScene eventScene = new SWSEventScene();
        cache_scene = eventScene;
    }

    public SWSEventContent() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.event_id = input.b(0, false);
        this.event_data = (SWSEventData) input.b(cache_event_data, 1, false);
        this.scene = (SWSEventScene) input.b(cache_scene, 2, false);
    }

    @Override
    public void writeTo(f_2 output) {
        String event_id = this.event_id;
        if (event_id != null) {
            output.a(event_id, 0);
        }
        SWSEventData event_data = this.event_data;
        if (event_data != null) {
            output.a(event_data, 1);
        }
        SWSEventScene scene = this.scene;
        if (scene != null) {
            output.a(scene, 2);
        }
    }

    public SWSEventContent(String event_id, SWSEventData event_data, SWSEventScene scene) {
        this.event_id = event_id;
        this.event_data = event_data;
        this.scene = scene;
    }
}
