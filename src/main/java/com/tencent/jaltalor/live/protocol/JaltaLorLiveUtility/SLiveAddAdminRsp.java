/*
 * Reply to the add-admin request, holding one int under tag 0 that is always written and defaults
 * to 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLiveAddAdminRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int empty;

    public SLiveAddAdminRsp() {
        this.empty = 0;
    }

    @Override
    public void readFrom(JceInputStream tafinputreader) {
        // A missing tag 0 leaves the current value, 0 on a fresh object.
        this.empty = tafinputreader.read(this.empty, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream tafoutputwriter) {
        // Always written, so the body is never empty.
        tafoutputwriter.write(this.empty, 0);
    }

    public SLiveAddAdminRsp(int empty) {
        this.empty = 0;
        this.empty = empty;
    }
}
