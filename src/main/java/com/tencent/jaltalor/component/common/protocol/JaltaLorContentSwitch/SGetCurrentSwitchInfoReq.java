/*
 * Request carrying a single optional string at JCE tag 0, read and written with the same tag. A
 * null value is skipped on write, so the encoded request can carry no fields at all.
 */
package com.tencent.jaltalor.component.common.protocol.JaltaLorContentSwitch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCurrentSwitchInfoReq
        extends JceStruct {
    public String empty = "";

    public SGetCurrentSwitchInfoReq() {
    }

    public SGetCurrentSwitchInfoReq(String empty) {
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
