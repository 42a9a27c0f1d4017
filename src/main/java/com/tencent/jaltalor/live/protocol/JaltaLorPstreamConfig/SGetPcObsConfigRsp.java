/*
 * Holds one configure string under JCE tag 0; encoding and decoding mirror
 * SGetAndroidPushConfigRsp.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPstreamConfig;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPcObsConfigRsp extends JceStruct {
    public String configure = "";

    public SGetPcObsConfigRsp() {
    }

    public SGetPcObsConfigRsp(String configure) {
        this.configure = configure;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // No fallback is passed, so the field is reassigned from readString even when tag 0 is
        // absent.
        this.configure = _os.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        String value = this.configure;
        if (value != null) {
            _os.write(value, 0);
        }

    }
}
