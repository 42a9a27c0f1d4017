package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Request whose only field is dumy. When dumy is null, writeTo writes nothing at all.
 */
public final class SGetThirdPartyLiveInfoReq extends g_2 {
    private static final long serialVersionUID = 0L;
    public static final String WNS_COMMAND = "SGetThirdPartyLiveInfo";
    @Nullable
    public String dumy = "";

    public SGetThirdPartyLiveInfoReq() {
    }

    @Override
    public void readFrom(e_2 tafinputreader) {
        // Index 0 matches writeTo.
        this.dumy = tafinputreader.b(0, false);
    }

    @Override
    public void writeTo(f_2 tafoutputwriter) {
        String str = this.dumy;
        if (str != null) {
            tafoutputwriter.a(str, 0);
        }
    }

    public SGetThirdPartyLiveInfoReq(String dumy) {
        this.dumy = dumy;
    }
}
