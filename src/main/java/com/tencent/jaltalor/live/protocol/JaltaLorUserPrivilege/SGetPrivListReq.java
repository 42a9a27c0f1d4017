/*
 * Request struct tagged with its WNS_COMMAND name, carrying uid at tag 0 and ver_time at tag 1.
 * Both longs are always written, and on read each keeps its current value when its tag is missing.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPrivListReq extends JceStruct {
    public static final String WNS_COMMAND = "SGetPrivList";
    private static final long serialVersionUID = 0;
    public long uid = 0;
    public long ver_time = 0;

    public SGetPrivListReq() {
    }

    public void readFrom(JceInputStream input) {
        this.uid = input.read(this.uid, 0, false);
        this.ver_time = input.read(this.ver_time, 1, false);
    }

    public void writeTo(JceOutputStream output) {
        output.write(this.uid, 0);
        output.write(this.ver_time, 1);
    }

    /**
     * ver_time stays at 0, so the request is sent with tag 1 equal to zero.
     */
    public SGetPrivListReq(long uid) {
        this.uid = uid;
    }

    public SGetPrivListReq(long uid, long ver_time) {
        this.uid = uid;
        this.ver_time = ver_time;
    }
}
