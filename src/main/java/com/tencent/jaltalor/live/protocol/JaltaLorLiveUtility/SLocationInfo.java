/*
 * Holds a longitude and latitude pair as two optional JCE string fields at tags 0 and 1. readFrom
 * and writeTo use the same tag numbers, so a struct written by one instance reads back into
 * another, and a null coordinate is simply left out of the output.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLocationInfo extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public String longitude = "";
    @Nullable
    public String latitude = "";

    public SLocationInfo() {
    }

    @Override
    public void readFrom(JceInputStream io) {
        // Both reads pass isRequire as false, so a missing tag raises no error.
        this.longitude = io.readString(0, false);
        this.latitude = io.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.longitude) {
            os.write(this.longitude, 0);
        }
        if (null != this.latitude) {
            os.write(this.latitude, 1);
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
