/*
 * Wraps one nested SLocationInfo struct as JCE tag 0 of a request. readFrom decodes it against a
 * shared template, and writeTo emits it only when it is non-null, so a no-arg instance encodes no
 * tags.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUpdateAnchorLocationReq extends JceStruct {

    /**
     * Built once in the static block and shared by all instances; readFrom passes it to the reader
     * as the type template for tag 0.
     */
    static SLocationInfo cache_anchor_location;
    private static final long serialVersionUID = 0L;

    @Nullable
    public SLocationInfo anchor_location;
    public static final String WNS_COMMAND = "SUpdateAnchorLocation";

    static {
        SUpdateAnchorLocationReq.cache_anchor_location = new SLocationInfo();
    }

    public SUpdateAnchorLocationReq() {
        this.anchor_location = null;
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.anchor_location = (SLocationInfo)input.read(SUpdateAnchorLocationReq.cache_anchor_location, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        SLocationInfo location = this.anchor_location;
        if(location != null) {
            output.write(location, 0);
        }
    }

    public SUpdateAnchorLocationReq(SLocationInfo anchor_location) {
        this.anchor_location = anchor_location;
    }
}
