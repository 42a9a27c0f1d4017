/*
 * Holds a seven-field record, tags 0 to 6, and maps it to and from JCE binary form. The fields are
 * a string, a long, a list of Long values, two timestamps, a nested SMultiPKStatusInfo and a final
 * timestamp. writeTo omits the string, the list and the nested struct when they are null. readFrom
 * reads every tag as optional and uses the two static templates for the list and the nested
 * struct.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SMultiPKLinkInfo extends JceStruct {
    static ArrayList<Long> cache_anchor_id_list;
    static SMultiPKStatusInfo cache_major_status;
    private static final long serialVersionUID = 0;

    static {
        // The template list holds a single 0L so the reader has a sample element of type Long,
        // which the generic type alone does not carry at runtime.
        ArrayList<Long> defaultIdList = new ArrayList<>();
        cache_anchor_id_list = defaultIdList;
        defaultIdList.add(0L);
        cache_major_status = new SMultiPKStatusInfo();
    }
    @Nullable
    public String link_id = "";
    public long anchor_id = 0;
    @Nullable
    public ArrayList<Long> anchor_id_list = null;
    public long start_ts = 0;
    public long end_ts = 0;
    @Nullable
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

    /**
     * The list is stored by reference, so later changes the caller makes to it show up when this
     * message is written.
     */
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
    public void readFrom(JceInputStream jceInputStream) {
        this.link_id = jceInputStream.readString(0, false);
        this.anchor_id = jceInputStream.read(this.anchor_id, 1, false);
        // The cast to Object selects the stream's Object-typed read overload. Its result is
        // assigned as a raw ArrayList without any element check.
        this.anchor_id_list = (ArrayList) jceInputStream.read((Object) cache_anchor_id_list, 2, false);
        this.start_ts = jceInputStream.read(this.start_ts, 3, false);
        this.end_ts = jceInputStream.read(this.end_ts, 4, false);
        // Decoded with the static status template, as is done for tags 1 and 2 of
        // SMultiPKAnchorInfo.
        this.major_status = (SMultiPKStatusInfo) jceInputStream.read(cache_major_status, 5, false);
        this.last_mod_ts = jceInputStream.read(this.last_mod_ts, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String link_id = this.link_id;
        if (link_id != null) {
            jceOutputStream.write(link_id, 0);
        }
        jceOutputStream.write(this.anchor_id, 1);
        // An empty list is still written, since only null is skipped.
        ArrayList<Long> anchor_id_list = this.anchor_id_list;
        if (anchor_id_list != null) {
            jceOutputStream.write(anchor_id_list, 2);
        }
        jceOutputStream.write(this.start_ts, 3);
        jceOutputStream.write(this.end_ts, 4);
        SMultiPKStatusInfo major_status = this.major_status;
        if (major_status != null) {
            jceOutputStream.write(major_status, 5);
        }
        jceOutputStream.write(this.last_mod_ts, 6);
    }
}
