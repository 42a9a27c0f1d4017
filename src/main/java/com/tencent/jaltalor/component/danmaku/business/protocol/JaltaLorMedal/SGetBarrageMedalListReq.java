/*
 * Request carrying one long, ver, as JCE tag 0. readFrom and writeTo handle only that tag, and
 * because ver is primitive, writeTo always emits it, 0 by default.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorMedal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetBarrageMedalListReq extends JceStruct {

    public long ver = 0L;

    public SGetBarrageMedalListReq() {}

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        ver = jceInputStream.read(ver,0,false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(ver, 0);
    }

    public SGetBarrageMedalListReq(long ver) {
        this.ver = ver;
    }

}
