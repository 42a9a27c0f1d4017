package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

public final class ResultCode extends c {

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
    public void writeTo(h out) {
        // Numbering starts at 1 here, as in Result, and both methods must keep the same numbers.
        out.a(this.code, 1);
        // A null msg is left out, matching the false passed for number 2 in readFrom.
        if (this.msg != null) {
            out.a(this.msg, 2);
        }
    }

    @Override
    public void readFrom(f in) {
        this.code = in.a(this.code, 1, true);
        this.msg = in.a(2, false);
    }

}
