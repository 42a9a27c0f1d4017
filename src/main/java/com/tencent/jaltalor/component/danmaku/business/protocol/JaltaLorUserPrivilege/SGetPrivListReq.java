package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Request of two longs, uid under 0 and ver_time under 1. Both are always written, even when 0.
 */
public final class SGetPrivListReq extends g_2 {
    public long uid = 0;

    public long ver_time = 0;

    public SGetPrivListReq() {}

    @Override
    public void readFrom(e_2 jceInputStream) {
        this.uid = jceInputStream.a(this.uid, 0, false);
        this.ver_time = jceInputStream.a(this.ver_time, 1, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        jceOutputStream.a(this.uid, 0);
        jceOutputStream.a(this.ver_time, 1);
    }

    public SGetPrivListReq(long trace_uid, long trace_ver_time) {
        this.uid = trace_uid;
        this.ver_time = trace_ver_time;
    }
}
