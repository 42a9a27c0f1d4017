/*
 * Sends a single section string as JCE tag 0 and reads it from that tag.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPstreamConfig;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPcObsConfigReq extends JceStruct {
    public String section = "";

    public SGetPcObsConfigReq() {
    }

    public SGetPcObsConfigReq(String section) {
        this.section = section;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        this.section = _os.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Skipping a null section means an encoded request may contain no tags at all.
        String value = this.section;
        if (value != null) {
            _os.write(value, 0);
        }

    }
}
