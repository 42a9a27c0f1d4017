/*
 * Sends one appid string under JCE tag 0 and reads it back from the same tag.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPstreamConfig;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetAnchorShowSecTagReq extends JceStruct {
    public String appid = "";

    public SGetAnchorShowSecTagReq() {
    }

    public SGetAnchorShowSecTagReq(String appid) {
        this.appid = appid;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        this.appid = _os.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null appid writes nothing, so the encoded struct is then empty.
        String value = this.appid;
        if (value != null) {
            _os.write(value, 0);
        }

    }
}
