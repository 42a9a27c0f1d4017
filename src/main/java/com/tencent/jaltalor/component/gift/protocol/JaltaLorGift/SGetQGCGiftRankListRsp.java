package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;
import java.util.ArrayList;

public final class SGetQGCGiftRankListRsp extends g_2 {
    /**
     * Shared by every instance and only passed to the reader in readFrom. The static block seeds
     * it with one default item, and nothing here changes it afterward.
     */
    static ArrayList<QGCGiftRankItem> cache_list = new ArrayList<>();
    public ArrayList<QGCGiftRankItem> list = null;

    public SGetQGCGiftRankListRsp() {
    }

    public SGetQGCGiftRankListRsp(ArrayList<QGCGiftRankItem> list) {
        this.list = list;
    }

    @Override
    public void readFrom(e_2 jceInputStream) {
        this.list = (ArrayList) jceInputStream.a((Object) cache_list, 0, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        ArrayList<QGCGiftRankItem> list = this.list;
        // A null list is skipped, so nothing is written under number 0.
        if (list != null) {
            jceOutputStream.a(list, 0);
        }
    }

    static {
        cache_list.add(new QGCGiftRankItem());
    }
}
