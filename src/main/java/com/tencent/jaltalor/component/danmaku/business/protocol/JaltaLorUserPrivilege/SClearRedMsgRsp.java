/*
 * Holds a single integer result code as a JCE struct under tag 0. When the tag is missing on read,
 * ret keeps its current value, so a freshly built object reports 0.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SClearRedMsgRsp extends JceStruct {
    public int ret = 0;

    public SClearRedMsgRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.ret = inputStream.read(this.ret, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.ret, 0);
    }

    public SClearRedMsgRsp(int ret) {
        this.ret = ret;
    }
}
