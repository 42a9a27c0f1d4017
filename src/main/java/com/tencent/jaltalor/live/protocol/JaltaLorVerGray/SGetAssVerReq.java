/*
 * Request struct with two ints carried as JCE tags 0 and 1. readFrom and writeTo use the same
 * tags, both are read as optional, and zero values are still written.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorVerGray;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetAssVerReq extends JceStruct {

    // 请求类型
    public int tt = 0;

    /**
     * Tag 1, written even when 0.
     */
    public int cur_ver = 0;

    static int cache_tt;

    public SGetAssVerReq() {

    }

    @Override
    public void readFrom(JceInputStream _os) {
        tt = _os.read(tt, 0, false);
        cur_ver = _os.read(cur_ver, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(tt, 0);
        _os.write(cur_ver, 1);
    }

    public SGetAssVerReq(int tt, int cur_ver) {
        this.tt = tt;

        this.cur_ver = cur_ver;

    }

}
