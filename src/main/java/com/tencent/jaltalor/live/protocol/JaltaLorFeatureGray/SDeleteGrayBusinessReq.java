/*
 * Request naming one section to delete, carried as an optional JCE string under tag 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorFeatureGray;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDeleteGrayBusinessReq extends JceStruct {
    public String section = "";

    public SDeleteGrayBusinessReq() {
    }

    public SDeleteGrayBusinessReq(String section) {
        this.section = section;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.section = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null section writes no tag 0 at all, rather than writing an empty string.
        String str = this.section;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
    }
}
