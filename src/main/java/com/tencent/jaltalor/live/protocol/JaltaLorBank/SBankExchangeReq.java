package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * tt at tag 0 and exchange_id at tag 1 are both always written. A zero exchange_id is still
 * emitted, not omitted.
 */
public final class SBankExchangeReq extends g_2 {
    public int tt;
    public int exchange_id;

    public SBankExchangeReq() {
        this.tt = 0;
        this.exchange_id = 0;
    }

    @Override
    public void readFrom(final e_2 tafInputStream) {
        this.tt = tafInputStream.a(this.tt, 0, false);
        this.exchange_id = tafInputStream.a(this.exchange_id, 1, false);
    }

    @Override
    public void writeTo(final f_2 tafOutputStream) {
        tafOutputStream.a(this.tt, 0);
        tafOutputStream.a(this.exchange_id, 1);
    }

    public SBankExchangeReq(final int tt, final int exchange_id) {
        this.tt = 0;
        this.exchange_id = 0;
        this.tt = tt;
        this.exchange_id = exchange_id;
    }
}
