/*
 * Response struct with a single int, ret, under Jce tag 0; readFrom keeps the current value when
 * the tag is missing, so a default-built response reads as 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQZoneBuyGiftCallBackRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;

    public SQZoneBuyGiftCallBackRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
    }

    public SQZoneBuyGiftCallBackRsp(int ret) {
        this.ret = ret;
    }
}
