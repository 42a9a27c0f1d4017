/*
 * Holds an int named type under JCE tag 0 and a string named data under tag 1. writeTo always
 * writes the int and writes the string only when it is non-null, and readFrom decodes the same two
 * tags. SLiveJumpInfo nests this struct under its tag 1.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicLiveBase;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SShowTimeInfo extends JceStruct {

    private static final long serialVersionUID = 0;
    @Nullable
    public String data;
    public int type;

    public SShowTimeInfo() {
        this.type = 0;
        this.data = "";
    }

    public SShowTimeInfo(int type) {
        this.type = 0;
        this.data = "";
        this.type = type;
    }

    public SShowTimeInfo(int type, String data) {
        this.type = 0;
        this.data = "";
        this.type = type;
        this.data = data;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // A missing tag 0 keeps the current type, which is 0 after the no-argument constructor.
        this.type = jceInputStream.read(this.type, 0, false);
        this.data = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.type, 0);
        String data = this.data;
        if (data != null) {
            jceOutputStream.write(data, 1);
        }
    }
}
