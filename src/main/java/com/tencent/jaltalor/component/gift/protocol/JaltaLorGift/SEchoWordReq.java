package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SEchoWordReq extends g_2 {
    public String word = "";

    public SEchoWordReq() {
    }

    public SEchoWordReq(String word) {
        this.word = word;
    }

    public void readFrom(e_2 _os) {
        this.word = _os.b(0, false);
    }

    /**
     * A null word is skipped, which leaves the output empty.
     */
    public void writeTo(f_2 _os) {
        if (this.word != null) {
            _os.a(this.word, 0);
        }
    }
}
