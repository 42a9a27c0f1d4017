/*
 * Wraps an event as a JCE struct with the same first three tags as SWSEventContent (id,
 * SWSEventData, SWSEventScene) plus a list of SWSEventContent at tag 3. It reads and writes tags 0
 * to 3 in order and skips any null reference on write. One item can therefore carry a group of
 * nested events alongside its own data and scene.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SWSEventItem extends JceStruct {
    static SWSEventData cache_event_data;
    /**
     * Single-element prototype whose SWSEventContent entry tells the JCE reader the element type
     * of the tag 3 list; it is built once in the static block below.
     */
    static ArrayList<SWSEventContent> cache_event_list;
    static SWSEventScene cache_scene;
    public SWSEventData event_data = null;
    public ArrayList<SWSEventContent> event_list = null;
    public String event_id = "";
    public SWSEventScene scene = null;

    static {
        SWSEventData eventData = new SWSEventData();
        cache_event_data = eventData;
        SWSEventScene eventScene = new SWSEventScene();
        cache_scene = eventScene;
        ArrayList<SWSEventContent> eventList = new ArrayList<>();
        cache_event_list = eventList;
        eventList.add(new SWSEventContent());
    }

    public SWSEventItem() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.event_id = input.readString(0, false);
        this.event_data = (SWSEventData) input.read(cache_event_data, 1, false);
        this.scene = (SWSEventScene) input.read(cache_scene, 2, false);
        this.event_list = (ArrayList) input.read((Object) cache_event_list, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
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
        ArrayList<SWSEventContent> event_list = this.event_list;
        // A null event_list leaves tag 3 out entirely, while an empty list is still written as a
        // list of length zero.
        if (event_list != null) {
            output.write(event_list, 3);
        }
    }

    public SWSEventItem(String event_id, SWSEventData event_data, SWSEventScene scene, ArrayList<SWSEventContent> event_list) {
        this.event_id = event_id;
        this.event_data = event_data;
        this.scene = scene;
        this.event_list = event_list;
    }
}
