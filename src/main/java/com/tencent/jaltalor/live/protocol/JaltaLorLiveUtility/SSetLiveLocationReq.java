/*
 * Request with an optional string live_ad_code at tag 0 and an int source at tag 1, sent under the
 * WNS_COMMAND name. The string is sent only when it is not null, while source is sent every time,
 * so a default instance still sends tag 1 with 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetLiveLocationReq extends JceStruct {

    public static final String WNS_COMMAND = "SSetLiveLocation";
    private static final long serialVersionUID = 0L;
    @Nullable
    public String live_ad_code = "";
    public int source = 0;

    public SSetLiveLocationReq() {
    }

    @Override
    public void readFrom(JceInputStream io) {
        this.live_ad_code = io.readString(0, false);
        // If tag 1 is missing, source keeps its current value.
        this.source = io.read(this.source, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.live_ad_code) {
            os.write(this.live_ad_code, 0);
        }
        os.write(this.source, 1);
    }

    public SSetLiveLocationReq(String live_ad_code) {
        this.live_ad_code = live_ad_code;
    }

    public SSetLiveLocationReq(String live_ad_code, int source) {
        this.live_ad_code = live_ad_code;
        this.source = source;
    }
}
