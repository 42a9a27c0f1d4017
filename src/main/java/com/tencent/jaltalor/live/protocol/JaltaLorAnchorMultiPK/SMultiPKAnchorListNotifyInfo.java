/*
 * Carries a list of SMultiPKAnchorItem entries and a long timestamp as a JCE struct under tags 0
 * and 1. readFrom depends on the static prototype list to decode the list at tag 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SMultiPKAnchorListNotifyInfo extends JceStruct {

    private static final long serialVersionUID = 0L;

    @Nullable
    public ArrayList<SMultiPKAnchorItem> anchor_list = null;

    public long update_ts = 0L;

    /**
     * Shared prototype handed to the reader. Generics are erased at runtime, so the single element
     * added below is what tells the decoder that the list holds SMultiPKAnchorItem structs.
     */
    static ArrayList<SMultiPKAnchorItem> cache_anchor_list = new ArrayList<>();

    static {
        SMultiPKAnchorItem item = new SMultiPKAnchorItem();
        cache_anchor_list.add(item);
    }

    public SMultiPKAnchorListNotifyInfo() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.anchor_list = (ArrayList) input.read((Object) cache_anchor_list, 0, false);
        this.update_ts = input.read(this.update_ts, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        ArrayList<SMultiPKAnchorItem> anchor_list = this.anchor_list;
        // A null list is omitted, while update_ts is always written, even when it is 0.
        if (anchor_list != null) {
            output.write(anchor_list, 0);
        }
        output.write(this.update_ts, 1);
    }

    public SMultiPKAnchorListNotifyInfo(ArrayList<SMultiPKAnchorItem> anchor_list) {
        this.anchor_list = anchor_list;
    }

    public SMultiPKAnchorListNotifyInfo(ArrayList<SMultiPKAnchorItem> anchor_list, long update_ts) {
        this.anchor_list = anchor_list;
        this.update_ts = update_ts;
    }
}
