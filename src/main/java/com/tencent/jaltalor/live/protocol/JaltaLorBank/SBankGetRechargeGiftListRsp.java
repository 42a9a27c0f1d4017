/*
 * Encodes a response with a nested SBankFirstRechargeGiftItem at tag 0 and a list of
 * SBankRechargeGiftItem at tag 1. Both are reference fields, so each is written only when
 * non-null, and an instance built with the no-argument constructor writes no tags at all. Decoding
 * uses the two static templates built in the static block.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SBankGetRechargeGiftListRsp extends JceStruct {
    static SBankFirstRechargeGiftItem cache_first_recharge_gift;
    static ArrayList<SBankRechargeGiftItem> cache_recharge_gift_list;
    public SBankFirstRechargeGiftItem first_recharge_gift;
    public ArrayList<SBankRechargeGiftItem> recharge_gift_list;

    public SBankGetRechargeGiftListRsp() {
        this.first_recharge_gift = null;
        this.recharge_gift_list = null;
    }

    @Override
    public void readFrom(final JceInputStream tafInputStream) {
        // Each read passes a static template rather than the field, so the type comes from the
        // template and the field's previous value plays no part in the read.
        this.first_recharge_gift = (SBankFirstRechargeGiftItem) tafInputStream.read(SBankGetRechargeGiftListRsp.cache_first_recharge_gift, 0, false);
        this.recharge_gift_list = (ArrayList<SBankRechargeGiftItem>) tafInputStream.read((Object) SBankGetRechargeGiftListRsp.cache_recharge_gift_list, 1, false);
    }

    @Override
    public void writeTo(final JceOutputStream tafOutputStream) {
        if (this.first_recharge_gift != null) {
            tafOutputStream.write(this.first_recharge_gift, 0);
        }
        if (this.recharge_gift_list != null) {
            tafOutputStream.write(this.recharge_gift_list, 1);
        }
    }

    public SBankGetRechargeGiftListRsp(final SBankFirstRechargeGiftItem first_recharge_gift, final ArrayList<SBankRechargeGiftItem> recharge_gift_list) {
        this.first_recharge_gift = null;
        this.recharge_gift_list = null;
        this.first_recharge_gift = first_recharge_gift;
        this.recharge_gift_list = recharge_gift_list;
    }

    static {
        cache_first_recharge_gift = new SBankFirstRechargeGiftItem();
        // The list template holds one default SBankRechargeGiftItem so that the reader has an
        // element type to decode with.
        SBankGetRechargeGiftListRsp.cache_recharge_gift_list = new ArrayList<SBankRechargeGiftItem>();
        final SBankRechargeGiftItem obj = new SBankRechargeGiftItem();
        SBankGetRechargeGiftListRsp.cache_recharge_gift_list.add(obj);
    }
}
