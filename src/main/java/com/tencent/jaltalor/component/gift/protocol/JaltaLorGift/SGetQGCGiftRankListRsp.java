/*
 * Encodes and decodes one list of QGCGiftRankItem under JCE tag 0; readFrom decodes it with the
 * help of a shared prototype list, and writeTo writes it only when present.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import com.tencent.jaltalor.live.protocol.JaltaLorGift.QGCGiftRankItem;

public final class SGetQGCGiftRankListRsp extends JceStruct {
    /**
     * Shared by every instance as a type template; its one element, added in the static block,
     * tells the reader which element type to build.
     */
    static ArrayList<QGCGiftRankItem> cache_list = new ArrayList<>();
    public ArrayList<QGCGiftRankItem> list = null;

    public SGetQGCGiftRankListRsp() {
    }

    public SGetQGCGiftRankListRsp(ArrayList<QGCGiftRankItem> list) {
        this.list = list;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.list = (ArrayList) jceInputStream.read((Object) cache_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<QGCGiftRankItem> list = this.list;
        // A null list is left out of the stream rather than written as empty.
        if (list != null) {
            jceOutputStream.write(list, 0);
        }
    }

    static {
        cache_list.add(new QGCGiftRankItem());
    }
}
