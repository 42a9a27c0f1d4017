/*
 * Response to the delete call, carrying only one optional JCE string under tag 0, in the same
 * layout as SUpdateGrayBusinessRsp.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorFeatureGray;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDeleteGrayBusinessRsp extends JceStruct {
    public String empty = "";

    public SDeleteGrayBusinessRsp() {
    }

    public SDeleteGrayBusinessRsp(String empty) {
        this.empty = empty;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.empty = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // When the string is null, the write is skipped, so the encoded struct is empty instead of
        // holding a null tag.
        String str = this.empty;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
    }
}
