/*
 * Carries one event as a JCE struct: a string id at tag 0, an SWSEventData payload at tag 1 and an
 * SWSEventScene at tag 2. readFrom and writeTo walk the same tags in the same ascending order, so
 * a value written here reads back into the same fields. SWSEventItem nests a list of these at its
 * tag 3.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SWSEventContent extends JceStruct {
    /**
     * Prototype instances that tell the JCE reader which struct type to build for tags 1 and 2;
     * they are static, so every instance of this class shares them.
     */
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
    public void readFrom(JceInputStream input) {
        this.event_id = input.readString(0, false);
        this.event_data = (SWSEventData) input.read(cache_event_data, 1, false);
        this.scene = (SWSEventScene) input.read(cache_scene, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Each reference field is written only when non-null, so a null scene or payload leaves
        // its tag out of the output.
        String event_id = this.event_id;
        if (event_id != null) {
            output.write(event_id, 0);
        }
        SWSEventData event_data = this.event_data;
        if (event_data != null) {
            output.write(event_data, 1);
        }
        SWSEventScene scene = this.scene;
        if (scene != null) {
            output.write(scene, 2);
        }
    }

    public SWSEventContent(String event_id, SWSEventData event_data, SWSEventScene scene) {
        this.event_id = event_id;
        this.event_data = event_data;
        this.scene = scene;
    }
}
