package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * User info request with a single optional string at index 0. When that string is null, writeTo
 * writes nothing.
 */
public final class SGetUserInfoReq extends g_2 {
    private static final long serialVersionUID = 0L;
    public static final String WNS_COMMAND = "SGetUserInfo";

    @Nullable
    public String empty;

    public SGetUserInfoReq() {
        this.empty = "";
    }

    @Override
    public void readFrom(e_2 tafinputreader) {
        this.empty = tafinputreader.b(0, false);
    }

    @Override
    public void writeTo(f_2 tafoutputwriter) {
        String value = this.empty;
        if(value != null) {
            tafoutputwriter.a(value, 0);
        }
    }

    /**
     * The empty default is overwritten at once, and a null argument is kept as given.
     */
    public SGetUserInfoReq(String empty) {
        this.empty = "";
        this.empty = empty;
    }
}
