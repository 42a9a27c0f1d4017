/*
 * Carries third-party live details: three strings, two int flags, another string and a list of
 * integers, under tags 0 to 6. readFrom decodes each tag into its field, using a static
 * one-element list as the type sample for tag 6, and writeTo emits the tags in ascending order,
 * leaving out any null string or a null list.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetThirdPartyLiveInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type sample for decoding tag 6; the static block puts one Integer in it so the reader knows
     * the elements are ints.
     */
    static ArrayList<Integer> cache_anchor_sel_sec_tag;
    @Nullable
    public String title = "";
    @Nullable
    public String appid = "";
    @Nullable
    public String push_url = "";
    /**
     * Tags 3 and 4 are plain ints with 0 as the default and read fallback.
     */
    public int is_tp_live = 0;
    public int is_has_tp_ent = 0;
    @Nullable
    public String pid = "";
    @Nullable
    public ArrayList<Integer> anchor_sel_sec_tag = null;

    public SGetThirdPartyLiveInfoRsp() {
    }

    @Override
    public void readFrom(JceInputStream tafinputreader) {
        this.title = tafinputreader.readString(0, false);
        this.appid = tafinputreader.readString(1, false);
        this.push_url = tafinputreader.readString(2, false);
        this.is_tp_live = tafinputreader.read(this.is_tp_live, 3, false);
        this.is_has_tp_ent = tafinputreader.read(this.is_has_tp_ent, 4, false);
        this.pid = tafinputreader.readString(5, false);
        // The decoded list replaces anchor_sel_sec_tag; the static sample is only a type sample
        // passed in.
        this.anchor_sel_sec_tag = (ArrayList)tafinputreader.read((Object) cache_anchor_sel_sec_tag, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream tafoutputwriter) {
        // One local holds each string in turn; a null value drops only that tag, so a reply with a
        // null push_url still carries tags 0, 1 and 3 to 6.
        String str = this.title;
        if(str != null) {
            tafoutputwriter.write(str, 0);
        }

        str = this.appid;
        if(str != null) {
            tafoutputwriter.write(str, 1);
        }

        str = this.push_url;
        if(str != null) {
            tafoutputwriter.write(str, 2);
        }

        tafoutputwriter.write(this.is_tp_live, 3);
        tafoutputwriter.write(this.is_has_tp_ent, 4);
        str = this.pid;
        if(str != null) {
            tafoutputwriter.write(str, 5);
        }

        // A null list is left out, so readers see tag 6 as absent.
        ArrayList<Integer> tags = this.anchor_sel_sec_tag;
        if(tags != null) {
            tafoutputwriter.write(tags, 6);
        }
    }

    /**
     * Each longer constructor sets one more field in declaration order; fields not passed keep
     * their initializer values, for example anchor_sel_sec_tag stays null.
     */
    public SGetThirdPartyLiveInfoRsp(String title) {
        this.title = title;
    }

    public SGetThirdPartyLiveInfoRsp(String title, String appid) {
        this.title = title;
        this.appid = appid;
    }

    public SGetThirdPartyLiveInfoRsp(String title, String appid, String push_url) {
        this.title = title;
        this.appid = appid;
        this.push_url = push_url;
    }

    public SGetThirdPartyLiveInfoRsp(String title, String appid, String push_url, int is_tp_live) {
        this.title = title;
        this.appid = appid;
        this.push_url = push_url;
        this.is_tp_live = is_tp_live;
    }

    public SGetThirdPartyLiveInfoRsp(String title, String appid, String push_url, int is_tp_live, int is_has_tp_ent) {
        this.title = title;
        this.appid = appid;
        this.push_url = push_url;
        this.is_tp_live = is_tp_live;
        this.is_has_tp_ent = is_has_tp_ent;
    }

    public SGetThirdPartyLiveInfoRsp(String title, String appid, String push_url, int is_tp_live, int is_has_tp_ent, String pid) {
        this.title = title;
        this.appid = appid;
        this.push_url = push_url;
        this.is_tp_live = is_tp_live;
        this.is_has_tp_ent = is_has_tp_ent;
        this.pid = pid;
    }

    public SGetThirdPartyLiveInfoRsp(String title, String appid, String push_url, int is_tp_live, int is_has_tp_ent, String pid, ArrayList<Integer> anchor_sel_sec_tag) {
        this.title = title;
        this.appid = appid;
        this.push_url = push_url;
        this.is_tp_live = is_tp_live;
        this.is_has_tp_ent = is_has_tp_ent;
        this.pid = pid;
        this.anchor_sel_sec_tag = anchor_sel_sec_tag;
    }

    static {
        // Built once at class load, before any readFrom can use it.
        SGetThirdPartyLiveInfoRsp.cache_anchor_sel_sec_tag = new ArrayList();
        // The single element 0 gives the element type to the reader.
        SGetThirdPartyLiveInfoRsp.cache_anchor_sel_sec_tag.add(0);
    }
}
