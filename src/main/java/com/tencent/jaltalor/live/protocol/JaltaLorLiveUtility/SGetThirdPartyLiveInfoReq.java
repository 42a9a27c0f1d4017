/*
 * Request for third-party live information whose only field is a string under tag 0; writeTo
 * leaves the tag out when the field is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetThirdPartyLiveInfoReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Command name associated with this request type.
     */
    public static final String WNS_COMMAND = "SGetThirdPartyLiveInfo";
    @Nullable
    public String dumy = "";

    public SGetThirdPartyLiveInfoReq() {
    }

    @Override
    public void readFrom(JceInputStream tafinputreader) {
        // Whatever tag 0 carries replaces dumy.
        this.dumy = tafinputreader.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream tafoutputwriter) {
        String str = this.dumy;
        if (str != null) {
            tafoutputwriter.write(str, 0);
        }
    }

    public SGetThirdPartyLiveInfoReq(String dumy) {
        this.dumy = dumy;
    }
}
