/*
 * Encodes a list of SBankDiamondRechargeItem entries at tag 0, a long balance at tag 1 and a desc
 * string at tag 2. The list is decoded through a static one-element sample list, and it is written
 * only when the field is non-null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SBankDiamondInfo extends JceStruct {
    static ArrayList<SBankDiamondRechargeItem> cache_recharge_list;
    public ArrayList<SBankDiamondRechargeItem> recharge_list;
    public long balance;
    public String desc;

    public SBankDiamondInfo() {
        this.recharge_list = null;
        this.balance = 0L;
        this.desc = "";
    }

    @Override
    public void readFrom(final JceInputStream tafInputStream) {
        // The sample list passed here tells the JCE reader the element type, because generic type
        // arguments are erased at runtime. The cast back to ArrayList is unchecked.
        this.recharge_list = (ArrayList<SBankDiamondRechargeItem>) tafInputStream.read((Object) SBankDiamondInfo.cache_recharge_list, 0, false);
        this.balance = tafInputStream.read(this.balance, 1, false);
        this.desc = tafInputStream.readString(2, false);
    }

    @Override
    public void writeTo(final JceOutputStream tafOutputStream) {
        if (this.recharge_list != null) {
            tafOutputStream.write(this.recharge_list, 0);
        }
        tafOutputStream.write(this.balance, 1);
        if (this.desc != null) {
            tafOutputStream.write(this.desc, 2);
        }
    }

    public SBankDiamondInfo(final ArrayList<SBankDiamondRechargeItem> recharge_list, final long balance, final String desc) {
        this.recharge_list = null;
        this.balance = 0L;
        this.desc = "";
        this.recharge_list = recharge_list;
        this.balance = balance;
        this.desc = desc;
    }

    static {
        // The sample list holds one default SBankDiamondRechargeItem so that the reader has an
        // element to take the type from. Every instance of the class shares it.
        SBankDiamondInfo.cache_recharge_list = new ArrayList<SBankDiamondRechargeItem>();
        final SBankDiamondRechargeItem obj = new SBankDiamondRechargeItem();
        SBankDiamondInfo.cache_recharge_list.add(obj);
    }
}
