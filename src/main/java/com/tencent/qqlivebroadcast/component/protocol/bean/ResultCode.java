/*
 * Holds a code and a message encoded with JCE tags 1 and 2, leaving tag 0 unused. The code is
 * always written and required on read. The message is written only when non-null and read as
 * optional, so a record without tag 2 still decodes.
 */
package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class ResultCode extends JceStruct {

    public int code;
    public String msg;

    public ResultCode() {
        this.code = 0;
        this.msg = "";
    }

    public ResultCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.code, 1);
        if (this.msg != null) {
            out.write(this.msg, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.code = in.read(this.code, 1, true);
        this.msg = in.readString(2, false);
    }

}
