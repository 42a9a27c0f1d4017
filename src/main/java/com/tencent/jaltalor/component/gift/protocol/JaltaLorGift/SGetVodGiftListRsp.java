/*
 * Encodes and decodes a list of SGiftItem (tag 0), a version string (tag 1) and a list of
 * SGiftPackItem (tag 2). readFrom decodes each list against its own static prototype; writeTo
 * writes the three fields in tag order and omits any that is null.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

public final class SGetVodGiftListRsp extends JceStruct {
    /**
     * Each prototype list holds the single element added by the static block, and the reader takes
     * the element type from it, so each list must keep its own item type.
     */
    static ArrayList<SGiftItem> cache_list = new ArrayList<>();
    static ArrayList<SGiftPackItem> cache_pack_list = new ArrayList<>();
    public ArrayList<SGiftItem> list = null;
    public String version = "";
    public ArrayList<SGiftPackItem> pack_list = null;

    public SGetVodGiftListRsp() {
    }

    public SGetVodGiftListRsp(ArrayList<SGiftItem> list, String version, ArrayList<SGiftPackItem> pack_list) {
        this.list = list;
        this.version = version;
        this.pack_list = pack_list;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.list = (ArrayList) jceInputStream.read((Object) cache_list, 0, false);
        // version is read without a fallback, so its "" default is not passed on for a missing tag
        // 1.
        this.version = jceInputStream.readString(1, false);
        this.pack_list = (ArrayList) jceInputStream.read((Object) cache_pack_list, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<SGiftItem> list = this.list;
        if (list != null) {
            jceOutputStream.write(list, 0);
        }
        String version = this.version;
        // A null version is left out, so tag 1 is then absent from the stream.
        if (version != null) {
            jceOutputStream.write(version, 1);
        }
        ArrayList<SGiftPackItem> pack_list = this.pack_list;
        if (pack_list != null) {
            jceOutputStream.write(pack_list, 2);
        }
    }

    static {
        cache_list.add(new SGiftItem());
        cache_pack_list.add(new SGiftPackItem());
    }
}
