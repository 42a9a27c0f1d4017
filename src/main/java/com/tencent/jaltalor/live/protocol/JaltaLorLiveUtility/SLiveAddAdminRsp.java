package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Response with a single int at index 0, which is always written, even when it is 0.
 */
public final class SLiveAddAdminRsp extends g_2 {
    private static final long serialVersionUID = 0L;

    public int empty;

    public SLiveAddAdminRsp() {
        this.empty = 0;
    }

    @Override
    public void readFrom(e_2 tafinputreader) {
        this.empty = tafinputreader.a(this.empty, 0, false);
    }

    @Override
    public void writeTo(f_2 tafoutputwriter) {
        tafoutputwriter.a(this.empty, 0);
    }

    public SLiveAddAdminRsp(int empty) {
        this.empty = 0;
        this.empty = empty;
    }
}
