/*
 * Response holding a visibility flag, three display strings and a list of integer tags, encoded as
 * JCE tags 0 to 4. readFrom fills each field from its tag, using the static single-element Integer
 * list as the type template for tag 4. writeTo emits the flag every time but skips any null string
 * or list.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

public final class SAssistantGetWonderfulInfoRsp extends JceStruct {
    static ArrayList<Integer> cache_event_tag_list;

    /**
     * Defaults to true, and readFrom passes this value as the fallback for tag 0, so a fresh
     * object reading a stream without tag 0 stays shown.
     */
    public boolean is_show = true;

    public String title = "";

    public String url = "";

    public String tag_title = "";

    public ArrayList<Integer> event_tag_list = null;

    public SAssistantGetWonderfulInfoRsp() {
    }

    static {
        // The element 0 only marks the element type as Integer for decoding tag 4.
        cache_event_tag_list = new ArrayList<>();
        cache_event_tag_list.add(0);
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.is_show = input.read(this.is_show, 0, false);
        this.title = input.readString(1, false);
        this.url = input.readString(2, false);
        this.tag_title = input.readString(3, false);
        this.event_tag_list = (ArrayList) input.read((Object) cache_event_tag_list, 4, false);
    }

    public String toString() {
        return "SAssistantGetWonderfulInfoRsp{is_show=" + this.is_show + ", title='" + this.title + '\'' + ", url='" + this.url + '\'' + ", tag_title='" + this.tag_title + '\'' + ", event_tag_list=" + this.event_tag_list + '}';
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.is_show, 0);
        String titleValue = this.title;
        if (titleValue != null) {
            output.write(titleValue, 1);
        }
        String urlValue = this.url;
        if (urlValue != null) {
            output.write(urlValue, 2);
        }
        String tagTitle = this.tag_title;
        if (tagTitle != null) {
            output.write(tagTitle, 3);
        }
        ArrayList<Integer> eventTags = this.event_tag_list;
        if (eventTags != null) {
            output.write(eventTags, 4);
        }
    }

    public SAssistantGetWonderfulInfoRsp(boolean is_show, String title, String url, String tag_title, ArrayList<Integer> event_tag_list) {
        this.is_show = is_show;
        this.title = title;
        this.url = url;
        this.tag_title = tag_title;
        this.event_tag_list = event_tag_list;
    }
}
