/*
 * Encodes a response with a nested SBankDiamondInfo at tag 0 and a nested SBankMoneyInfo at tag 1.
 * Each is written only when non-null and decoded through a static template instance.
 * SBankDiamondInfo carries its own list of recharge items, so decoding tag 0 reads a nested list
 * inside a nested struct.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBankGetWalletDetailRsp extends JceStruct {
    static SBankDiamondInfo cache_diamond_info;
    static SBankMoneyInfo cache_money_info;
    public SBankDiamondInfo diamond_info;
    public SBankMoneyInfo money_info;

    public SBankGetWalletDetailRsp() {
        this.diamond_info = null;
        this.money_info = null;
    }

    @Override
    public void readFrom(final JceInputStream tafInputStream) {
        this.diamond_info = (SBankDiamondInfo) tafInputStream.read(SBankGetWalletDetailRsp.cache_diamond_info, 0, false);
        this.money_info = (SBankMoneyInfo) tafInputStream.read(SBankGetWalletDetailRsp.cache_money_info, 1, false);
    }

    @Override
    public void writeTo(final JceOutputStream tafOutputStream) {
        if (this.diamond_info != null) {
            tafOutputStream.write(this.diamond_info, 0);
        }
        if (this.money_info != null) {
            tafOutputStream.write(this.money_info, 1);
        }
    }

    public SBankGetWalletDetailRsp(final SBankDiamondInfo diamond_info, final SBankMoneyInfo money_info) {
        this.diamond_info = null;
        this.money_info = null;
        this.diamond_info = diamond_info;
        this.money_info = money_info;
    }

    static {
        // Both templates are built once, when the class initializes. Building the SBankDiamondInfo
        // template also initializes that class and its own sample list.
        SBankGetWalletDetailRsp.cache_diamond_info = new SBankDiamondInfo();
        SBankGetWalletDetailRsp.cache_money_info = new SBankMoneyInfo();
    }
}
