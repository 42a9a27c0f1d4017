/*
 * Request body for the command named by WNS_COMMAND, holding an optional string at JCE tag 0 and a
 * long at tag 1; writeTo emits them in tag order and readFrom reads the same tags back.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGuessMng;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetAutoGuessConfReq extends JceStruct {
    @Nullable
    public String appid = "";
    public long anchor_id = 0L;

    public static final String WNS_COMMAND = "SGetAutoGuessConf";
    private static final long serialVersionUID = 0L;

    public SGetAutoGuessConfReq() {
    }

    public SGetAutoGuessConfReq(String appid) {
        this.appid = appid;
    }

    public SGetAutoGuessConfReq(String appid, long anchor_id) {
        this.appid = appid;
        this.anchor_id = anchor_id;
    }

    @Override
    public void readFrom(JceInputStream _ois) {
        this.appid = _ois.readString(0/*"appid"*/, false);
        // anchor_id passes its current value as the default, so a message lacking tag 1 leaves it
        // at 0 on a new object.
        this.anchor_id = _ois.read(anchor_id, 1/*"anchor_id"*/, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        if (null != this.appid) {
            _oos.write(this.appid, 0);
        }
        _oos.write(this.anchor_id, 1);
    }

}
