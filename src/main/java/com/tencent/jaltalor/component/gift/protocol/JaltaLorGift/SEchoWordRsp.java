package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * This has the same layout as SEchoWordReq: one string at number 0, skipped when null.
 */
public final class SEchoWordRsp extends g_2 {
    public String word = "";

    public SEchoWordRsp() {
    }

    public SEchoWordRsp(String word) {
        this.word = word;
    }

    public void readFrom(e_2 _os) {
        this.word = _os.b(0, false);
    }

    public void writeTo(f_2 _os) {
        if (this.word != null) {
            _os.a(this.word, 0);
        }
    }
}
