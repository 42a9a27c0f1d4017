/*
 * Wraps one string under JCE tag 0. writeTo leaves the tag out when the string is null, and
 * readFrom replaces the field with whatever readString returns.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SEchoWordReq extends JceStruct {
    public String word = "";

    public SEchoWordReq() {
    }

    public SEchoWordReq(String word) {
        this.word = word;
    }

    public void readFrom(JceInputStream _os) {
        this.word = _os.readString(0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.word != null) {
            _os.write(this.word, 0);
        }
    }
}
