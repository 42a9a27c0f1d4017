/*
 * JCE request struct carrying an ip string at tag 0 and a boolean at tag 1. The boolean starts as
 * true and is always written, while a null ip is left out.
 */
package com.tencent.qgame.component.common.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryIpInfoReq extends JceStruct {
    public String ip = "";

    public boolean is_json_rsp = true;

    public SQueryIpInfoReq() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.ip = input.readString(0, false);
        this.is_json_rsp = input.read(this.is_json_rsp, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.ip != null) {
            output.write(this.ip, 0);
        }
        output.write(this.is_json_rsp, 1);
    }

    public SQueryIpInfoReq(String ip, boolean is_json_rsp) {
        this.ip = ip;
        this.is_json_rsp = is_json_rsp;
    }
}
