/*
 * Response carrying one integer result at JCE tag 0; writeTo always emits it, and readFrom falls
 * back to the current value, 0 on a fresh instance, when the tag is absent.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRemindCbRsp extends JceStruct {
    public int ret = 0;

    public SRemindCbRsp() {
    }

    @Override
    public void readFrom(JceInputStream protocolReader) {
        this.ret = protocolReader.read(this.ret, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream protocolWriter) {
        protocolWriter.write(this.ret, 0);
    }

    public SRemindCbRsp(int ret) {
        this.ret = ret;
    }
}
