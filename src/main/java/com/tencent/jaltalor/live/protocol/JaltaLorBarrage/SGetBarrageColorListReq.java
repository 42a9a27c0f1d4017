package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * 获取彩色弹幕样式请求
 */
public final class SGetBarrageColorListReq extends g_2 {
    public long anchor_id = 0L;
    public String pid = "";

    public SGetBarrageColorListReq() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.anchor_id = input.a(this.anchor_id, 0, false);
        this.pid = input.b(1, false);
    }

    /**
     * anchor_id is always written, so 0 goes out as a value. pid is dropped when null.
     */
    @Override
    public void writeTo(f_2 output) {
        output.a(this.anchor_id, 0);
        if (this.pid != null) {
            output.a(this.pid, 1);
        }

    }

    public SGetBarrageColorListReq(long anchor_id, String pid) {
        this.anchor_id = anchor_id;
        this.pid = pid;
    }
}
