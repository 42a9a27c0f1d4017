/*
 * Edit request that sends a pid, cover URL, title, integer tag ids, long album ids, a list of
 * SAssistantWonderfulMoment and an app id as JCE tags 0 to 6. Three static one-element lists serve
 * as type templates for the three list tags in readFrom; their elements 0, 0L and an empty moment
 * fix the Integer, Long and struct element types. writeTo checks each field for null and leaves
 * out any null one, and since every field here is an object, a request with all fields null
 * encodes to nothing.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

public final class SAssistantWonderfulEditReq extends JceStruct {
    /**
     * Created in its declaration, unlike the other two caches, so the static block below can add
     * to it directly; this initializer runs first because it appears earlier in the class.
     */
    static ArrayList<Integer> cache_tag_id_list = new ArrayList<>();
    static ArrayList<Long> cache_album_id_list;
    static ArrayList<SAssistantWonderfulMoment> cache_wonderful_moment_list;

    public String pid = "";

    public String cover_url = "";

    public String title = "";

    public ArrayList<Integer> tag_id_list = null;

    public ArrayList<Long> album_id_list = null;

    public ArrayList<SAssistantWonderfulMoment> wonderful_moment_list = null;

    public String app_id = "";

    public SAssistantWonderfulEditReq() {
    }

    static {
        cache_tag_id_list.add(0);
        cache_album_id_list = new ArrayList<>();
        // The long literal matters: adding plain 0 would not compile against ArrayList<Long>, and
        // the Long element is what makes tag 4 decode as longs.
        cache_album_id_list.add(0L);
        cache_wonderful_moment_list = new ArrayList<>();
        cache_wonderful_moment_list.add(new SAssistantWonderfulMoment());
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.pid = input.readString(0, false);
        this.cover_url = input.readString(1, false);
        this.title = input.readString(2, false);
        this.tag_id_list = (ArrayList) input.read((Object) cache_tag_id_list, 3, false);
        this.album_id_list = (ArrayList) input.read((Object) cache_album_id_list, 4, false);
        this.wonderful_moment_list = (ArrayList) input.read((Object) cache_wonderful_moment_list, 5, false);
        this.app_id = input.readString(6, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        String pidValue = this.pid;
        if (pidValue != null) {
            output.write(pidValue, 0);
        }
        String coverUrl = this.cover_url;
        if (coverUrl != null) {
            output.write(coverUrl, 1);
        }
        String titleValue = this.title;
        if (titleValue != null) {
            output.write(titleValue, 2);
        }
        ArrayList<Integer> tagIds = this.tag_id_list;
        if (tagIds != null) {
            output.write(tagIds, 3);
        }
        ArrayList<Long> albumIds = this.album_id_list;
        if (albumIds != null) {
            output.write(albumIds, 4);
        }
        ArrayList<SAssistantWonderfulMoment> moments = this.wonderful_moment_list;
        if (moments != null) {
            output.write(moments, 5);
        }
        String appId = this.app_id;
        if (appId != null) {
            output.write(appId, 6);
        }
    }

    public SAssistantWonderfulEditReq(String pid, String cover_url, String title, ArrayList<Integer> tag_id_list, ArrayList<Long> album_id_list, ArrayList<SAssistantWonderfulMoment> wonderful_moment_list, String app_id) {
        this.pid = pid;
        this.cover_url = cover_url;
        this.title = title;
        this.tag_id_list = tag_id_list;
        this.album_id_list = album_id_list;
        this.wonderful_moment_list = wonderful_moment_list;
        this.app_id = app_id;
    }
}
