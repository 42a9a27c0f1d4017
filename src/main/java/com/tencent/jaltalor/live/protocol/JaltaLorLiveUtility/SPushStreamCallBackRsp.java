/*
 * Result struct that pairs an int ret at tag 0 with an optional ret_msg string at tag 1.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPushStreamCallBackRsp extends JceStruct {

    private static final long serialVersionUID = 0L;
    public int ret = 0;
    @Nullable
    public String ret_msg = "";

    public SPushStreamCallBackRsp() {
    }

    @Override
    public void readFrom(JceInputStream io) {
        // ret is read first at tag 0, matching writeTo; if the tag is absent, the current value is
        // kept, which is 0 on a fresh instance.
        this.ret = io.read(this.ret, 0, false);
        this.ret_msg = io.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        if (null != this.ret_msg) {
            os.write(this.ret_msg, 1);
        }
    }

    public SPushStreamCallBackRsp(int ret) {
        this.ret = ret;
    }

    public SPushStreamCallBackRsp(int ret, String ret_msg) {
        this.ret = ret;
        this.ret_msg = ret_msg;
    }
}
