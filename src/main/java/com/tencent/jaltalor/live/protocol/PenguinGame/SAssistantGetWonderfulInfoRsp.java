package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;
import java.util.ArrayList;

public final class SAssistantGetWonderfulInfoRsp extends g_2 {
    static ArrayList<Integer> cache_event_tag_list;

    /**
     * Defaults to true, unlike the other booleans here, so a fresh instance writes true at tag 0
     * unless changed.
     */
    public boolean is_show = true;

    public String title = "";

    public String url = "";

    public String tag_title = "";

    public ArrayList<Integer> event_tag_list = null;

    public SAssistantGetWonderfulInfoRsp() {
    }

    static {
        // One shared list with a single 0 entry, used only as the first argument to input.a for
        // tag 4.
        cache_event_tag_list = new ArrayList<>();
        cache_event_tag_list.add(0);
    }

    @Override
    public void readFrom(e_2 input) {
        this.is_show = input.a(this.is_show, 0, false);
        this.title = input.b(1, false);
        this.url = input.b(2, false);
        this.tag_title = input.b(3, false);
        this.event_tag_list = (ArrayList) input.a((Object) cache_event_tag_list, 4, false);
    }

    public String toString() {
        return "SAssistantGetWonderfulInfoRsp{is_show=" + this.is_show + ", title='" + this.title + '\'' + ", url='" + this.url + '\'' + ", tag_title='" + this.tag_title + '\'' + ", event_tag_list=" + this.event_tag_list + '}';
    }

    @Override
    public void writeTo(f_2 output) {
        output.a(this.is_show, 0);
        // Each of tags 1 to 4 is omitted when its field is null; tag 0 is always written.
        String titleValue = this.title;
        if (titleValue != null) {
            output.a(titleValue, 1);
        }
        String urlValue = this.url;
        if (urlValue != null) {
            output.a(urlValue, 2);
        }
        String tagTitle = this.tag_title;
        if (tagTitle != null) {
            output.a(tagTitle, 3);
        }
        ArrayList<Integer> eventTags = this.event_tag_list;
        if (eventTags != null) {
            output.a(eventTags, 4);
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
