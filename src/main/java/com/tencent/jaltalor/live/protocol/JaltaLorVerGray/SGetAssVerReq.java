package com.tencent.jaltalor.live.protocol.JaltaLorVerGray;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetAssVerReq extends g_2 {

    // 请求类型
    public int tt = 0;

    public int cur_ver = 0;

    static int cache_tt;

    public SGetAssVerReq() {

    }

    /**
     * Reads tt from tag 0 and cur_ver from tag 1, matching writeTo, which always writes both ints.
     */
    @Override
    public void readFrom(e_2 _os) {
        tt = _os.a(tt, 0, false);
        cur_ver = _os.a(cur_ver, 1, false);
    }

    @Override
    public void writeTo(f_2 _os) {
        _os.a(tt, 0);
        _os.a(cur_ver, 1);
    }

    public SGetAssVerReq(int tt, int cur_ver) {
        this.tt = tt;

        this.cur_ver = cur_ver;

    }

}
