/*
 * Rank page struct. readFrom decodes a list of SRankUserItem entries, an optional SRankUserItem
 * for my_rank and two flags from Jce tags 0 to 3, and writeTo emits them under the same tags,
 * skipping null objects. The static cache fields serve only as decoding templates.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class SRankItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared by all instances; its one placeholder element, added in the static block, tells the
     * reader what element type to build for tag 0.
     */
    static ArrayList<SRankUserItem> cache_list = new ArrayList<>();
    static SRankUserItem cache_my_rank;
    @Nullable
    public ArrayList<SRankUserItem> list = null;
    @Nullable
    public SRankUserItem my_rank = null;
    public boolean in_list = false;
    public boolean is_end = false;

    static {
        cache_list.add(new SRankUserItem());
        cache_my_rank = new SRankUserItem();
    }

    public SRankItem() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The cast is unchecked, and the element type comes from cache_list, so that list must
        // keep its placeholder.
        this.list = (ArrayList) jceInputStream.read((Object) cache_list, 0, false);
        this.my_rank = (SRankUserItem) jceInputStream.read(cache_my_rank, 1, false);
        this.in_list = jceInputStream.read(this.in_list, 2, false);
        this.is_end = jceInputStream.read(this.is_end, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // list and my_rank are omitted when null, while the two booleans are written every time.
        ArrayList<SRankUserItem> arrayList = this.list;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
        SRankUserItem sRankUserItem = this.my_rank;
        if (sRankUserItem != null) {
            jceOutputStream.write(sRankUserItem, 1);
        }
        jceOutputStream.write(this.in_list, 2);
        jceOutputStream.write(this.is_end, 3);
    }

    public SRankItem(ArrayList<SRankUserItem> list) {
        this.list = list;
    }

    public SRankItem(ArrayList<SRankUserItem> list, SRankUserItem my_rank) {
        this.list = list;
        this.my_rank = my_rank;
    }

    public SRankItem(ArrayList<SRankUserItem> list, SRankUserItem my_rank, boolean in_list) {
        this.list = list;
        this.my_rank = my_rank;
        this.in_list = in_list;
    }

    public SRankItem(ArrayList<SRankUserItem> list, SRankUserItem my_rank, boolean in_list, boolean is_end) {
        this.list = list;
        this.my_rank = my_rank;
        this.in_list = in_list;
        this.is_end = is_end;
    }
}
