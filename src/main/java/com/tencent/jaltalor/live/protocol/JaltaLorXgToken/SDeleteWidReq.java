/*
 * JCE request struct with wid at tag 0 and two strings, appid at tag 1 and package_id at tag 2.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorXgToken;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 *
 清除wid的TOKEN
 */
public final class SDeleteWidReq extends JceStruct {

    public long wid = 0;

    public String appid = "";

    public String package_id = "";

    public SDeleteWidReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads are optional. A missing wid tag keeps the current wid, which is 0 for a struct
        // made by the no-arg constructor.
        this.wid = jceInputStream.read(this.wid, 0, false);
        this.appid = jceInputStream.readString(1, false);
        this.package_id = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.wid, 0);
        // Each string is written only when it is not null, so either one can be dropped from the
        // encoded message on its own.
        if (null != this.appid) {
            jceOutputStream.write(this.appid, 1);
        }
        if (null != this.package_id) {
            jceOutputStream.write(this.package_id, 2);
        }
    }

    public SDeleteWidReq(long wid, String appid, String package_id) {
        this.wid = wid;
        this.appid = appid;
        this.package_id = package_id;
    }
}
