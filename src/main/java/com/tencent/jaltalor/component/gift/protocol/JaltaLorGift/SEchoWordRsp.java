/*
 * Wraps one string under JCE tag 0. writeTo omits the tag when the string is null, and readFrom
 * overwrites the field with the readString result.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SEchoWordRsp extends JceStruct {
    public String word = "";

    public SEchoWordRsp() {
    }

    public SEchoWordRsp(String word) {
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
