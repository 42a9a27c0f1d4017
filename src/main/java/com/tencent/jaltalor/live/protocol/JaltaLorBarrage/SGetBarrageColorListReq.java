/*
 * JCE request for the color barrage list, carrying a long anchor_id at tag 0 and a string pid at
 * tag 1.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取彩色弹幕样式请求
 */
public final class SGetBarrageColorListReq extends JceStruct {
    public long anchor_id = 0L;
    public String pid = "";

    public SGetBarrageColorListReq() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.anchor_id = input.read(this.anchor_id, 0, false);
        this.pid = input.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.anchor_id, 0);
        // anchor_id is always written, while a null pid is dropped, so tag 1 is absent from the
        // output.
        if (this.pid != null) {
            output.write(this.pid, 1);
        }

    }

    public SGetBarrageColorListReq(long anchor_id, String pid) {
        this.anchor_id = anchor_id;
        this.pid = pid;
    }
}
