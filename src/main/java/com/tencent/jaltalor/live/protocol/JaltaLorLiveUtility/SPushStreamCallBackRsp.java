package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SPushStreamCallBackRsp extends g_2 {

    private static final long serialVersionUID = 0L;
    public int ret = 0;
    @i0
    public String ret_msg = "";

    public SPushStreamCallBackRsp() {
    }

    @Override
    public void readFrom(e_2 io) {
        this.ret = io.a(this.ret, 0, false);
        this.ret_msg = io.b(1, false);
    }

    /**
     * ret is always written, even at 0; ret_msg is skipped only when null.
     */
    @Override
    public void writeTo(f_2 os) {
        os.a(this.ret, 0);
        if (null != this.ret_msg) {
            os.a(this.ret_msg, 1);
        }
    }

    /**
     * Leaves ret_msg at "", so writeTo still sends it as an empty string.
     */
    public SPushStreamCallBackRsp(int ret) {
        this.ret = ret;
    }

    public SPushStreamCallBackRsp(int ret, String ret_msg) {
        this.ret = ret;
        this.ret_msg = ret_msg;
    }
}
