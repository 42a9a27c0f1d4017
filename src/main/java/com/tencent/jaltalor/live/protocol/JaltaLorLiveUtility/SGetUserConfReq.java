package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * User config request with two optional strings. Either one is omitted from writeTo when it is
 * null.
 */
public final class SGetUserConfReq extends g_2 {
    private static final long serialVersionUID = 0L;
    public static final String WNS_COMMAND = "SGetUserConf";

    @Nullable
    public String empty;
    @Nullable
    public String section;

    public SGetUserConfReq() {
        this.empty = "";
        this.section = "";
    }

    @Override
    public void readFrom(e_2 tafinputreader) {
        this.empty = tafinputreader.b(0, false);
        // Indices 0 and 1 mirror writeTo.
        this.section = tafinputreader.b(1, false);
    }

    @Override
    public void writeTo(f_2 tafoutputwriter) {
        String value = this.empty;
        if(value != null) {
            tafoutputwriter.a(value, 0);
        }

        value = this.section;
        if(value != null) {
            tafoutputwriter.a(value, 1);
        }
    }

    /**
     * section keeps its empty default, and only empty is taken from the argument.
     */
    public SGetUserConfReq(String empty) {
        this.empty = "";
        this.section = "";
        this.empty = empty;
    }

    public SGetUserConfReq(String empty, String section) {
        this.empty = "";
        this.section = "";
        this.empty = empty;
        this.section = section;
    }
}
