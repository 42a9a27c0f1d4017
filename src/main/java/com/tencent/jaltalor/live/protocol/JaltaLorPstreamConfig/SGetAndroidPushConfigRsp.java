/*
 * Holds one configure string moved through JCE tag 0, with the same layout as SGetPcObsConfigRsp.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPstreamConfig;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetAndroidPushConfigRsp extends JceStruct {
    public String configure = "";

    public SGetAndroidPushConfigRsp() {
    }

    public SGetAndroidPushConfigRsp(String configure) {
        this.configure = configure;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        this.configure = _os.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null configure is not written, leaving tag 0 out of the stream.
        String value = this.configure;
        if (value != null) {
            _os.write(value, 0);
        }

    }
}
