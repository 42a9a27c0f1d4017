package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

public final class SGetAllGiftListRsp extends g_2 {
    private static final long serialVersionUID = 0;
    /**
     * Filled with one SGiftItem in the static block when the class loads. readFrom passes this
     * list for field 0.
     */
    static ArrayList<SGiftItem> cache_list = new ArrayList<>();
    @androidx.annotation.i0
    public ArrayList<SGiftItem> list = null;
    @androidx.annotation.i0
    public String version = "";

    public SGetAllGiftListRsp() {
    }

    public SGetAllGiftListRsp(ArrayList<SGiftItem> list) {
        this.list = list;
    }

    public SGetAllGiftListRsp(ArrayList<SGiftItem> list, String version) {
        this.list = list;
        this.version = version;
    }

    @Override
    public void readFrom(e_2 reader) {
        this.list = (ArrayList)reader.a((Object)cache_list, 0, false);
        this.version = reader.b(1, false);
    }

    @Override
    public void writeTo(f_2 writer) {
        // list and version are checked separately, so either one can be left out while the other
        // is written.
        if (this.list != null) {
            writer.a(this.list, 0);
        }

        if (this.version != null) {
            writer.a(this.version, 1);
        }

    }

    static {
        cache_list.add(new SGiftItem());
    }
}
