/*
 * Response with one optional string at JCE tag 0. writeTo skips it when null, and readFrom fills
 * it from tag 0 when that tag is present.
 */
package com.tencent.jaltalor.component.common.protocol.JaltaLorContentSwitch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUpdateSwitchRsp
        extends JceStruct {
    public String empty = "";

    public SUpdateSwitchRsp() {
    }

    public SUpdateSwitchRsp(String empty) {
        this.empty = empty;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.empty = inputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.empty != null) {
            outputStream.write(this.empty, 0);
        }
    }
}
