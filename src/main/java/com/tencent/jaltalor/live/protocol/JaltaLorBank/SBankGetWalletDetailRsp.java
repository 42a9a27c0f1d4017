package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Nests SBankDiamondInfo at tag 0 and SBankMoneyInfo at tag 1. Both default to null and are
 * written only when set.
 */
public final class SBankGetWalletDetailRsp extends g_2 {
    static SBankDiamondInfo cache_diamond_info;
    static SBankMoneyInfo cache_money_info;
    public SBankDiamondInfo diamond_info;
    public SBankMoneyInfo money_info;

    public SBankGetWalletDetailRsp() {
        this.diamond_info = null;
        this.money_info = null;
    }

    @Override
    public void readFrom(final e_2 tafInputStream) {
        this.diamond_info = (SBankDiamondInfo) tafInputStream.b(SBankGetWalletDetailRsp.cache_diamond_info, 0, false);
        this.money_info = (SBankMoneyInfo) tafInputStream.b(SBankGetWalletDetailRsp.cache_money_info, 1, false);
    }

    @Override
    public void writeTo(final f_2 tafOutputStream) {
        if (this.diamond_info != null) {
            tafOutputStream.a(this.diamond_info, 0);
        }
        if (this.money_info != null) {
            tafOutputStream.a(this.money_info, 1);
        }
    }

    public SBankGetWalletDetailRsp(final SBankDiamondInfo diamond_info, final SBankMoneyInfo money_info) {
        this.diamond_info = null;
        this.money_info = null;
        this.diamond_info = diamond_info;
        this.money_info = money_info;
    }

    static {
        // Created once at class load and shared by every readFrom call of this class.
        SBankGetWalletDetailRsp.cache_diamond_info = new SBankDiamondInfo();
        SBankGetWalletDetailRsp.cache_money_info = new SBankMoneyInfo();
    }
}
