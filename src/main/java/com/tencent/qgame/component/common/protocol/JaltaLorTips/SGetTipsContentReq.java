/*
 * Asks for tips content by sending a single long version under tag 0.
 */
package com.tencent.qgame.component.common.protocol.JaltaLorTips;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetTipsContentReq extends JceStruct {
    public long version = 0;

    public SGetTipsContentReq() {}

    public SGetTipsContentReq(long version) {
        this.version = version;
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Read with the required flag set to true, unlike the optional tags of the HTTP structs.
        this.version = input.read(this.version, 0, true);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.version, 0);
    }
}
