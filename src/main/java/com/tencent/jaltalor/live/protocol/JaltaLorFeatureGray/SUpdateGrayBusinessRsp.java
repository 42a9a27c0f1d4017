/*
 * Response to the update call, holding one optional JCE string under tag 0, in the same layout as
 * SDeleteGrayBusinessRsp.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorFeatureGray;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUpdateGrayBusinessRsp extends JceStruct {
    public String empty = "";

    public SUpdateGrayBusinessRsp() {
    }

    public SUpdateGrayBusinessRsp(String empty) {
        this.empty = empty;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.empty = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null string is left out rather than written, so tag 0 is then absent from the output.
        String str = this.empty;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
    }
}
