/*
 * Encodes and decodes two lists of QGCTeamGiftCountItem, cf_list under JCE tag 0 and wz_list under
 * tag 2, with tag 1 neither read nor written. Each list is decoded against its own static
 * prototype and encoded only when non-null.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import com.tencent.jaltalor.live.protocol.JaltaLorGift.QGCTeamGiftCountItem;

public final class SGetQGCTeamGiftCountRsp extends JceStruct {
    /**
     * Both cache lists are shared by all instances and hold one prototype item each from the
     * static block, from which the reader takes the element type.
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
    public void readFrom(JceInputStream jceInputStream) {
        this.cf_list = (ArrayList) jceInputStream.read((Object) cache_cf_list, 0, false);
        // Tag 2 here must match the tag in writeTo; changing either one alone breaks the round
        // trip of wz_list.
        this.wz_list = (ArrayList) jceInputStream.read((Object) cache_wz_list, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<QGCTeamGiftCountItem> cf_list = this.cf_list;
        if (cf_list != null) {
            jceOutputStream.write(cf_list, 0);
        }
        ArrayList<QGCTeamGiftCountItem> wz_list = this.wz_list;
        // A null wz_list is skipped, so a reader finds no tag 2.
        if (wz_list != null) {
            jceOutputStream.write(wz_list, 2);
        }
    }

    static {
        cache_cf_list.add(new QGCTeamGiftCountItem());
        cache_wz_list.add(new QGCTeamGiftCountItem());
    }
}
