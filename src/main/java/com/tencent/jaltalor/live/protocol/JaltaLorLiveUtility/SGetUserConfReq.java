/*
 * Request for user configuration with two strings under tags 0 and 1, both empty by default.
 * writeTo leaves out any string that is null, and readFrom overwrites both fields from the stream.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetUserConfReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Command name associated with this request type.
     */
    public static final String WNS_COMMAND = "SGetUserConf";

    @Nullable
    public String empty;
    @Nullable
    public String section;

    /**
     * Both strings start empty, so a default request writes both tags.
     */
    public SGetUserConfReq() {
        this.empty = "";
        this.section = "";
    }

    @Override
    public void readFrom(JceInputStream tafinputreader) {
        this.empty = tafinputreader.readString(0, false);
        this.section = tafinputreader.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream tafoutputwriter) {
        // The local is reused for both strings; each is checked for null on its own.
        String value = this.empty;
        if(value != null) {
            tafoutputwriter.write(value, 0);
        }

        value = this.section;
        if(value != null) {
            tafoutputwriter.write(value, 1);
        }
    }

    /**
     * Only empty is taken from the argument; section keeps its empty default.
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
