package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Holds one long, follow_count, under number 0. readFrom and writeTo must keep that number in
 * step.
 */
public final class SGetUserFollowInfoRsp extends g_2 {
    private static final long serialVersionUID = 0L;
    public long follow_count;

    public SGetUserFollowInfoRsp() {
        this.follow_count = 0;
    }

    @Override
    public void readFrom(e_2 _os) {
        this.follow_count = _os.a(this.follow_count, 0, false);
    }

    @Override
    public void writeTo(f_2 _os) {
        _os.a(this.follow_count, 0);
    }

    public SGetUserFollowInfoRsp(long follow_count) {
        this.follow_count = 0;
        this.follow_count = follow_count;
    }
}
