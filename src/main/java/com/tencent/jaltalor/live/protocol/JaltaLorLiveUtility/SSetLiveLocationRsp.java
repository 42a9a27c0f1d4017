/*
 * Carries one string, dumy, as JCE tag 0 of a response. readFrom replaces it with what the stream
 * holds at that tag, and writeTo emits it under the same tag, leaving the tag out entirely when
 * the field is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetLiveLocationRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    @Nullable
    public String dumy = "";


    public SSetLiveLocationRsp() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.dumy = input.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        String value = this.dumy;
        if (value != null) {
            output.write(value, 0);
        }
    }

    public SSetLiveLocationRsp(String dumy) {
        this.dumy = dumy;
    }
}
