/*
 * Carries a gift list as an ArrayList of SGiftItem at tag 0 and a version string at tag 1; either
 * one may be absent from the encoding.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetAllGiftListRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Prototype list; the single SGiftItem added in the static block supplies the element type
     * that readFrom needs for tag 0.
     */
    static ArrayList<SGiftItem> cache_list = new ArrayList<>();
    @androidx.annotation.Nullable
    public ArrayList<SGiftItem> list = null;
    @androidx.annotation.Nullable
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
    public void readFrom(JceInputStream reader) {
        // The decoded list is cast without a type check; version is then read with no fallback, so
        // it may be null.
        this.list = (ArrayList)reader.read((Object)cache_list, 0, false);
        this.version = reader.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        // Each field is left out on its own when null, so a response can carry a version without a
        // list or a list without a version.
        if (this.list != null) {
            writer.write(this.list, 0);
        }

        if (this.version != null) {
            writer.write(this.version, 1);
        }

    }

    static {
        cache_list.add(new SGiftItem());
    }
}
