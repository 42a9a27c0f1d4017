/*
 * Request for user information holding a single string under tag 0, empty by default and left out
 * of the output when null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetUserInfoReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Command name associated with this request type.
     */
    public static final String WNS_COMMAND = "SGetUserInfo";

    @Nullable
    public String empty;

    public SGetUserInfoReq() {
        this.empty = "";
    }

    @Override
    public void readFrom(JceInputStream tafinputreader) {
        this.empty = tafinputreader.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream tafoutputwriter) {
        // A null value writes nothing, giving an empty message body.
        String value = this.empty;
        if(value != null) {
            tafoutputwriter.write(value, 0);
        }
    }

    public SGetUserInfoReq(String empty) {
        this.empty = "";
        this.empty = empty;
    }
}
