package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetAllGiftListReq extends g_2 {
    private static final long serialVersionUID = 0;
    public static final String WNS_COMMAND = "SGetAllGiftList";
    @androidx.annotation.i0
    public String version = "";

    public SGetAllGiftListReq() {
    }

    public SGetAllGiftListReq(String version) {
        this.version = version;
    }

    @Override
    public void readFrom(e_2 reader) {
        this.version = reader.b(0, false);
    }

    /**
     * A null version means nothing at all is written. A "" version is still written, since only
     * null is checked.
     */
    @Override
    public void writeTo(f_2 writer) {
        if (this.version != null) {
            writer.a(this.version, 0);
        }

    }
}
