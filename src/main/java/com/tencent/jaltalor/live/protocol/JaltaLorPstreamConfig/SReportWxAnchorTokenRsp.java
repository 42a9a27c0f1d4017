/*
 * Carries a single int polling_gap under JCE tag 0, identical in layout to
 * SReportAnchorBindGameTokenRsp.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPstreamConfig;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportWxAnchorTokenRsp extends JceStruct {
    public int polling_gap = 0;

    public SReportWxAnchorTokenRsp() {
    }

    public SReportWxAnchorTokenRsp(int polling_gap) {
        this.polling_gap = polling_gap;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // A stream without tag 0 leaves polling_gap at its current value.
        this.polling_gap = _os.read(this.polling_gap, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.polling_gap, 0);
    }
}
