package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;
import java.util.ArrayList;

public final class SGetQGCTeamGiftCountRsp extends g_2 {
    /**
     * Both static lists are only passed to the reader in readFrom. Each holds one default item
     * added in the static block.
     */
    static ArrayList<QGCTeamGiftCountItem> cache_cf_list = new ArrayList<>();
    static ArrayList<QGCTeamGiftCountItem> cache_wz_list = new ArrayList<>();
    public ArrayList<QGCTeamGiftCountItem> cf_list = null;
    public ArrayList<QGCTeamGiftCountItem> wz_list = null;

    public SGetQGCTeamGiftCountRsp() {
    }

    public SGetQGCTeamGiftCountRsp(ArrayList<QGCTeamGiftCountItem> cf_list, ArrayList<QGCTeamGiftCountItem> wz_list) {
        this.cf_list = cf_list;
        this.wz_list = wz_list;
    }

    @Override
    public void readFrom(e_2 jceInputStream) {
        this.cf_list = (ArrayList) jceInputStream.a((Object) cache_cf_list, 0, false);
        // Number 1 is unused on both sides, so wz_list must stay on 2 in readFrom and writeTo.
        // Either list is left out of the output when null.
        this.wz_list = (ArrayList) jceInputStream.a((Object) cache_wz_list, 2, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        ArrayList<QGCTeamGiftCountItem> cf_list = this.cf_list;
        if (cf_list != null) {
            jceOutputStream.a(cf_list, 0);
        }
        ArrayList<QGCTeamGiftCountItem> wz_list = this.wz_list;
        if (wz_list != null) {
            jceOutputStream.a(wz_list, 2);
        }
    }

    static {
        cache_cf_list.add(new QGCTeamGiftCountItem());
        cache_wz_list.add(new QGCTeamGiftCountItem());
    }
}
