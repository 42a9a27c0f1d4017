/*
 * Request wrapping one SSwitchInfo at JCE tag 0, laid out the same way as the get-current
 * response. A null switch_info is left out on write, which produces a request with no fields.
 */
package com.tencent.jaltalor.component.common.protocol.JaltaLorContentSwitch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUpdateSwitchReq
        extends JceStruct {
    static SSwitchInfo cache_switch_info = new SSwitchInfo();
    public SSwitchInfo switch_info = null;

    public SUpdateSwitchReq() {
    }

    public SUpdateSwitchReq(SSwitchInfo switch_info) {
        this.switch_info = switch_info;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // cache_switch_info serves here only as the type template for decoding. The decoded struct
        // is what gets assigned to switch_info.
        this.switch_info = ((SSwitchInfo) inputStream.read(cache_switch_info, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.switch_info != null) {
            outputStream.write(this.switch_info, 0);
        }
    }
}
