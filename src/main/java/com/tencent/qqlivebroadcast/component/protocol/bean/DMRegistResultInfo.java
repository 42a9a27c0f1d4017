package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * strDanMuKey, wOpened and wDisplay map to numbers 0, 1 and 2, matching the constructor's argument
 * order. All three are read with false.
 */
public final class DMRegistResultInfo extends c {
    public int wDisplay = 0;
    public int wOpened = 0;
    public String strDanMuKey = "";

    public DMRegistResultInfo() {
    }

    public DMRegistResultInfo(String strDanMuKey, int wOpened, int wDisplay) {
        this.strDanMuKey = strDanMuKey;
        this.wOpened = wOpened;
        this.wDisplay = wDisplay;
    }

    public void writeTo(h writer) {
        // Skipped when null, whereas the two int fields are always written.
        if (this.strDanMuKey != null) {
            writer.a(this.strDanMuKey, 0);
        }
        writer.a(this.wOpened, 1);
        writer.a(this.wDisplay, 2);
    }

    public void readFrom(f reader) {
        this.strDanMuKey = reader.a(0, false);
        this.wOpened = reader.a(this.wOpened, 1, false);
        this.wDisplay = reader.a(this.wDisplay, 2, false);
    }
}
