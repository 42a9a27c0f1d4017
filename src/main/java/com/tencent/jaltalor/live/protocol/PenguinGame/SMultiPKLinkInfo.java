package com.tencent.jaltalor.live.protocol.PenguinGame;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

/**
 * One link with anchor_id, the full anchor_id_list, start_ts and end_ts, a major status and
 * last_mod_ts, under tags 0 to 6.
 */
public final class SMultiPKLinkInfo extends g_2 {
    static ArrayList<Long> cache_anchor_id_list;
    static SMultiPKStatusInfo cache_major_status;
    private static final long serialVersionUID = 0;

    static {
        // The template list holds a single 0L entry so that it carries Long as its element type.
        // That entry is never copied into anchor_id_list here.
        ArrayList<Long> defaultIdList = new ArrayList<>();
        cache_anchor_id_list = defaultIdList;
        defaultIdList.add(0L);
        cache_major_status = new SMultiPKStatusInfo();
    }
    @i0
    public String link_id = "";
    public long anchor_id = 0;
    @i0
    public ArrayList<Long> anchor_id_list = null;
    public long start_ts = 0;
    public long end_ts = 0;
    @i0
    public SMultiPKStatusInfo major_status = null;
    public long last_mod_ts = 0;

    public SMultiPKLinkInfo() {
    }

    public SMultiPKLinkInfo(String link_id) {
        this.link_id = link_id;
    }

    public SMultiPKLinkInfo(String link_id, long anchor_id) {
        this.link_id = link_id;
        this.anchor_id = anchor_id;
    }

    public SMultiPKLinkInfo(String link_id, long anchor_id, ArrayList<Long> anchor_id_list) {
        this.link_id = link_id;
        this.anchor_id = anchor_id;
        this.anchor_id_list = anchor_id_list;
    }

    public SMultiPKLinkInfo(String link_id, long anchor_id, ArrayList<Long> anchor_id_list, long start_ts) {
        this.link_id = link_id;
        this.anchor_id = anchor_id;
        this.anchor_id_list = anchor_id_list;
        this.start_ts = start_ts;
    }

    public SMultiPKLinkInfo(String link_id, long anchor_id, ArrayList<Long> anchor_id_list, long start_ts, long end_ts) {
        this.link_id = link_id;
        this.anchor_id = anchor_id;
        this.anchor_id_list = anchor_id_list;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
    }

    public SMultiPKLinkInfo(String link_id, long anchor_id, ArrayList<Long> anchor_id_list, long start_ts, long end_ts, SMultiPKStatusInfo major_status) {
        this.link_id = link_id;
        this.anchor_id = anchor_id;
        this.anchor_id_list = anchor_id_list;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.major_status = major_status;
    }

    public SMultiPKLinkInfo(String link_id, long anchor_id, ArrayList<Long> anchor_id_list, long start_ts, long end_ts, SMultiPKStatusInfo major_status, long last_mod_ts) {
        this.link_id = link_id;
        this.anchor_id = anchor_id;
        this.anchor_id_list = anchor_id_list;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.major_status = major_status;
        this.last_mod_ts = last_mod_ts;
    }

    @Override
    public void readFrom(e_2 jceInputStream) {
        this.link_id = jceInputStream.b(0, false);
        this.anchor_id = jceInputStream.a(this.anchor_id, 1, false);
        // Raw ArrayList cast: the element type is not checked here, so the list holds whatever the
        // read call builds from the template.
        this.anchor_id_list = (ArrayList) jceInputStream.a((Object) cache_anchor_id_list, 2, false);
        this.start_ts = jceInputStream.a(this.start_ts, 3, false);
        this.end_ts = jceInputStream.a(this.end_ts, 4, false);
        this.major_status = (SMultiPKStatusInfo) jceInputStream.b(cache_major_status, 5, false);
        this.last_mod_ts = jceInputStream.a(this.last_mod_ts, 6, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        String link_id = this.link_id;
        if (link_id != null) {
            jceOutputStream.a(link_id, 0);
        }
        jceOutputStream.a(this.anchor_id, 1);
        ArrayList<Long> anchor_id_list = this.anchor_id_list;
        // A null list leaves tag 2 out completely. An empty list is not null, so it is still
        // passed to the write call.
        if (anchor_id_list != null) {
            jceOutputStream.a(anchor_id_list, 2);
        }
        jceOutputStream.a(this.start_ts, 3);
        jceOutputStream.a(this.end_ts, 4);
        SMultiPKStatusInfo major_status = this.major_status;
        if (major_status != null) {
            jceOutputStream.a(major_status, 5);
        }
        jceOutputStream.a(this.last_mod_ts, 6);
    }
}
