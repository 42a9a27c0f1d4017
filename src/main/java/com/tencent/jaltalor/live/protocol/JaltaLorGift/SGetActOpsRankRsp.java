/*
 * Encodes and decodes a ranking response: a list of SActOpsRankItem at tag 0, an int at tag 1 and
 * an optional single item at tag 2. Two static prototypes, filled in the static block, give the
 * reader the element type and the struct type. writeTo omits the list and the item when they are
 * null but always writes is_end.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetActOpsRankRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * The one element added in the static block is what gives the reader this list's element type.
     */
    static ArrayList<SActOpsRankItem> cache_rank = new ArrayList<>();
    static SActOpsRankItem cache_my_item;
    @androidx.annotation.Nullable
    public ArrayList<SActOpsRankItem> rank = null;
    public int is_end = 0;
    @androidx.annotation.Nullable
    public SActOpsRankItem my_item = null;

    public SGetActOpsRankRsp() {
    }

    public SGetActOpsRankRsp(ArrayList<SActOpsRankItem> rank) {
        this.rank = rank;
    }

    public SGetActOpsRankRsp(ArrayList<SActOpsRankItem> rank, int is_end) {
        this.rank = rank;
        this.is_end = is_end;
    }

    public SGetActOpsRankRsp(ArrayList<SActOpsRankItem> rank, int is_end, SActOpsRankItem my_item) {
        this.rank = rank;
        this.is_end = is_end;
        this.my_item = my_item;
    }

    @Override
    public void readFrom(JceInputStream reader) {
        // The decoded list is cast to ArrayList without a type check, and all three fields are
        // read with required set to false.
        this.rank = (ArrayList)reader.read((Object)cache_rank, 0, false);
        this.is_end = reader.read(this.is_end, 1, false);
        this.my_item = (SActOpsRankItem)reader.read(cache_my_item, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        // A null list or item drops tag 0 or tag 2 from the output.
        if (this.rank != null) {
            writer.write(this.rank, 0);
        }

        writer.write(this.is_end, 1);
        if (this.my_item != null) {
            writer.write(this.my_item, 2);
        }

    }

    static {
        // Fills both prototypes during class initialization, before any readFrom can run.
        cache_rank.add(new SActOpsRankItem());
        cache_my_item = new SActOpsRankItem();
    }
}
