/*
 * Holds a reply carrying a list of SRechargeItem entries and a balance, and converts it to and
 * from the JCE tagged binary format. readFrom and writeTo use the same tags, 0 for the list and 1
 * for the balance, so the two stay symmetric. A static prototype list tells the decoder what
 * element type tag 0 holds.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetRechargeListRsp extends JceStruct {

    private static final long serialVersionUID = 0L;


    /**
     * Shared prototype passed to readFrom; its single default element gives the decoder the
     * element type to build for tag 0.
     */
    static ArrayList<SRechargeItem> cache_list = new ArrayList<>();

    static {
        SRechargeItem t = new SRechargeItem();
        cache_list.add(t);
    }

    @Nullable
    public ArrayList<SRechargeItem> list = null;

    /**
     * -1 is what a fresh instance keeps when tag 1 is absent, because readFrom passes the current
     * value as the fallback.
     */
    public long balance = -1L;


    public SGetRechargeListRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        list = (ArrayList<SRechargeItem>) _is.read((Object) cache_list, 0, false);
        balance = _is.read(balance, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list is skipped, so tag 0 is simply absent from the output, while balance is
        // always written.
        if (list != null) {
            _os.write(list, 0);
        }
        _os.write(balance, 1);
    }

    public SGetRechargeListRsp(ArrayList<SRechargeItem> list) {
        this.list = list;
    }

    public SGetRechargeListRsp(ArrayList<SRechargeItem> list, long balance) {
        this.list = list;
        this.balance = balance;
    }
}
