package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SPlayUrlRenewRsp extends g_2 {

    private static final long serialVersionUID = 0L;
    @i0
    public String play_urls = "";
    public int allot_duration = 0;
    /**
     * expire_ts is a long, so its read default and its written value go through the long
     * overloads, not the int ones.
     */
    public long expire_ts = 0;

    public SPlayUrlRenewRsp() {
    }

    @Override
    public void readFrom(e_2 io) {
        this.play_urls = io.b(0, false);
        this.allot_duration = io.a(this.allot_duration, 1, false);
        this.expire_ts = io.a(this.expire_ts, 2, false);
    }

    /**
     * play_urls is skipped when null; both numeric fields are always written, as 0 when unset.
     */
    @Override
    public void writeTo(f_2 os) {
        if (null != this.play_urls) {
            os.a(this.play_urls, 0);
        }
        os.a(this.allot_duration, 1);
        os.a(this.expire_ts, 2);
    }

    public SPlayUrlRenewRsp(String play_urls) {
        this.play_urls = play_urls;
    }

    public SPlayUrlRenewRsp(String play_urls, int allot_duration) {
        this.play_urls = play_urls;
        this.allot_duration = allot_duration;
    }

    public SPlayUrlRenewRsp(String play_urls, int allot_duration, long expire_ts) {
        this.play_urls = play_urls;
        this.allot_duration = allot_duration;
        this.expire_ts = expire_ts;
    }
}
