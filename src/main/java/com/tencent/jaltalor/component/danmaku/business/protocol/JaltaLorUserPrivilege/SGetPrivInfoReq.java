package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Request with uid under 0 and three int flags under 1 to 3. All four are always written,
 * including zero values.
 */
public final class SGetPrivInfoReq extends g_2 {
    public long uid = 0;

    public int only_base = 0;

    public int page_source = 0;

    public int with_growthfund = 0;

    public SGetPrivInfoReq() {}

    @Override
    public void readFrom(e_2 jceInputStream) {
        this.uid = jceInputStream.a(this.uid, 0, false);
        this.only_base = jceInputStream.a(this.only_base, 1, false);
        this.page_source = jceInputStream.a(this.page_source, 2, false);
        this.with_growthfund = jceInputStream.a(this.with_growthfund, 3, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        jceOutputStream.a(this.uid, 0);
        jceOutputStream.a(this.only_base, 1);
        jceOutputStream.a(this.page_source, 2);
        jceOutputStream.a(this.with_growthfund, 3);
    }

    /**
     * Argument order matches field numbers 0 to 3.
     */
    public SGetPrivInfoReq(long trace_uid, int trace_only_base, int trace_page_source, int trace_with_growthfund) {
        this.uid = trace_uid;
        this.only_base = trace_only_base;
        this.page_source = trace_page_source;
        this.with_growthfund = trace_with_growthfund;
    }
}
