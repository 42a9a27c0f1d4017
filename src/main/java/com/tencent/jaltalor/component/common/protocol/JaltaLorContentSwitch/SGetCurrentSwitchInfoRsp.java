/*
 * Response wrapping one SSwitchInfo at JCE tag 0. writeTo skips it when it is null, and readFrom
 * decodes it using a shared static instance as the type template.
 */
package com.tencent.jaltalor.component.common.protocol.JaltaLorContentSwitch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCurrentSwitchInfoRsp
        extends JceStruct {
    static SSwitchInfo cache_switch_info = new SSwitchInfo();
    public SSwitchInfo switch_info = null;

    public SGetCurrentSwitchInfoRsp() {
    }

    public SGetCurrentSwitchInfoRsp(SSwitchInfo switch_info) {
        this.switch_info = switch_info;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // The static cache_switch_info tells the stream which struct type to build for tag 0. The
        // cast relies on that template's type.
        this.switch_info = ((SSwitchInfo) inputStream.read(cache_switch_info, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.switch_info != null) {
            outputStream.write(this.switch_info, 0);
        }
    }
}
