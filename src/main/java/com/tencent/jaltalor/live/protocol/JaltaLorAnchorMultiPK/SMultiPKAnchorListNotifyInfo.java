package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

/**
 * Anchor list with its update time. anchor_list uses number 0 and update_ts uses 1, on both the
 * read and the write side.
 */
public final class SMultiPKAnchorListNotifyInfo extends g_2 {

    private static final long serialVersionUID = 0L;

    @i0
    public ArrayList<SMultiPKAnchorItem> anchor_list = null;

    public long update_ts = 0L;

    /**
     * This list is static and shared by every instance, so callers must not change it.
     */
    static ArrayList<SMultiPKAnchorItem> cache_anchor_list = new ArrayList<>();

    static {
        // The single default item keeps the list non-empty when it is passed to the reader.
        SMultiPKAnchorItem item = new SMultiPKAnchorItem();
        cache_anchor_list.add(item);
    }

    public SMultiPKAnchorListNotifyInfo() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.anchor_list = (ArrayList) input.a((Object) cache_anchor_list, 0, false);
        this.update_ts = input.a(this.update_ts, 1, false);
    }

    @Override
    public void writeTo(f_2 output) {
        ArrayList<SMultiPKAnchorItem> anchor_list = this.anchor_list;
        // A null list is skipped entirely, while update_ts is always written.
        if (anchor_list != null) {
            output.a(anchor_list, 0);
        }
        output.a(this.update_ts, 1);
    }

    public SMultiPKAnchorListNotifyInfo(ArrayList<SMultiPKAnchorItem> anchor_list) {
        this.anchor_list = anchor_list;
    }

    public SMultiPKAnchorListNotifyInfo(ArrayList<SMultiPKAnchorItem> anchor_list, long update_ts) {
        this.anchor_list = anchor_list;
        this.update_ts = update_ts;
    }
}
