package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetHomePageInfoRsp extends g_2 {
    /**
     * Built at class load and only ever passed to the read call as the template for tag 0.
     * homepage_info itself stays null until it is read or set.
     */
    static SHomePageInfo cache_homepage_info = new SHomePageInfo();
    public SHomePageInfo homepage_info = null;

    public SGetHomePageInfoRsp() {
    }

    public SGetHomePageInfoRsp(SHomePageInfo homepage_info) {
        this.homepage_info = homepage_info;
    }

    @Override
    public void readFrom(e_2 jceInputStream) {
        this.homepage_info = (SHomePageInfo) jceInputStream.b(cache_homepage_info, 0, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        SHomePageInfo homepage_info = this.homepage_info;
        // A null homepage_info writes nothing.
        if (homepage_info != null) {
            jceOutputStream.a(homepage_info, 0);
        }
    }
}
