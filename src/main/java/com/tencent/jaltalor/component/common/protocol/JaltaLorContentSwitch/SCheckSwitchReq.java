/*
 * Request carrying one string field as optional JCE tag 0. readFrom and writeTo must use the same
 * tag so both sides of the exchange decode it the same way.
 */
package com.tencent.jaltalor.component.common.protocol.JaltaLorContentSwitch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCheckSwitchReq
        extends JceStruct {
    public String version = "";

    public SCheckSwitchReq() {
    }

    public SCheckSwitchReq(String version) {
        this.version = version;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.version = inputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // A null version is left out of the output rather than written, so a reader sees tag 0 as
        // absent.
        if (this.version != null) {
            outputStream.write(this.version, 0);
        }
    }
}
