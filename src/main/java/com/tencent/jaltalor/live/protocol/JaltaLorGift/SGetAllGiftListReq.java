/*
 * Encodes a gift list request whose only field, a version string, goes under tag 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetAllGiftListReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public static final String WNS_COMMAND = "SGetAllGiftList";
    @androidx.annotation.Nullable
    public String version = "";

    public SGetAllGiftListReq() {
    }

    public SGetAllGiftListReq(String version) {
        this.version = version;
    }

    @Override
    public void readFrom(JceInputStream reader) {
        this.version = reader.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        // Only null is checked, so a null version produces an empty struct while an empty string
        // is still written under tag 0.
        if (this.version != null) {
            writer.write(this.version, 0);
        }

    }
}
