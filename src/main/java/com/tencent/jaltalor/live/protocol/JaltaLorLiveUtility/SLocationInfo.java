package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SLocationInfo extends g_2 {

    private static final long serialVersionUID = 0L;
    @i0
    public String longitude = "";
    @i0
    public String latitude = "";

    public SLocationInfo() {
    }

    /**
     * Field 0 is longitude and field 1 is latitude; writeTo must use the same numbers.
     */
    @Override
    public void readFrom(e_2 io) {
        this.longitude = io.b(0, false);
        this.latitude = io.b(1, false);
    }

    /**
     * An empty string is still written; only a null field is left out.
     */
    @Override
    public void writeTo(f_2 os) {
        if (null != this.longitude) {
            os.a(this.longitude, 0);
        }
        if (null != this.latitude) {
            os.a(this.latitude, 1);
        }
    }

    public SLocationInfo(String longitude) {
        this.longitude = longitude;
    }

    public SLocationInfo(String longitude, String latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
