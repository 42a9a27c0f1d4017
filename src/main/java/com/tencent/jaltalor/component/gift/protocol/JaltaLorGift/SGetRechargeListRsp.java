/*
 * Encodes and decodes a list of SRechargeItem under JCE tag 0 and a long balance under tag 1. The
 * list is decoded with a shared prototype and written only when non-null, while balance is always
 * written.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

public final class SGetRechargeListRsp extends JceStruct {
    /**
     * One prototype element, added in the static block, tells the reader the list's element type.
     */
    static ArrayList<SRechargeItem> cache_list = new ArrayList<>();
    public ArrayList<SRechargeItem> list = null;
    /**
     * With the -1 default, an object built without a balance sends -1, and readFrom on a fresh
     * object yields -1 when tag 1 is absent.
     */
    public long balance = -1;

    public SGetRechargeListRsp() {
    }

    public SGetRechargeListRsp(ArrayList<SRechargeItem> list, long balance) {
        this.list = list;
        this.balance = balance;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.list = (ArrayList) jceInputStream.read((Object) cache_list, 0, false);
        this.balance = jceInputStream.read(this.balance, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<SRechargeItem> list = this.list;
        if (list != null) {
            jceOutputStream.write(list, 0);
        }
        jceOutputStream.write(this.balance, 1);
    }

    static {
        cache_list.add(new SRechargeItem());
    }
}
