/*
 * Int type at JCE tag 0 and string data at tag 1, nested at tag 1 of SLiveJumpInfo. type is always
 * written, and data only when it is non-null.
 */
package com.tencent.jaltalor.component.common.protocol.JaltaLorPublicLiveBase;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SShowTimeInfo
        extends JceStruct {
    public String data = "";
    public int type = 0;

    public SShowTimeInfo() {
    }

    public SShowTimeInfo(int type, String data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // A missing tag 0 keeps the current type, which is 0 for a new instance.
        this.type = inputStream.read(this.type, 0, false);
        this.data = inputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.type, 0);
        if (this.data != null) {
            outputStream.write(this.data, 1);
        }
    }
}
