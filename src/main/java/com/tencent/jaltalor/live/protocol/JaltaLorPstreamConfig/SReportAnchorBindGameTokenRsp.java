/*
 * Carries one int, polling_gap, under JCE tag 0, always written since it is primitive.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPstreamConfig;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportAnchorBindGameTokenRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int polling_gap = 0;

    public SReportAnchorBindGameTokenRsp() {
    }

    public SReportAnchorBindGameTokenRsp(int polling_gap) {
        this.polling_gap = polling_gap;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // The current value, 0 on a fresh object, is the fallback when tag 0 is missing.
        this.polling_gap = _os.read(this.polling_gap, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.polling_gap, 0);
    }
}
