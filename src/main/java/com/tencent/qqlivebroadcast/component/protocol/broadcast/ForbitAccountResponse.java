package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Two-field reply: errCode is number 0 and errMsg is 1, the same in writeTo and readFrom.
 */
public final class ForbitAccountResponse extends c {

    public int errCode = 0;
    public String errMsg = "";

    public ForbitAccountResponse() {
    }

    public ForbitAccountResponse(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public void writeTo(h _os) {
        _os.a(this.errCode, 0);
        _os.a(this.errMsg, 1);
    }

    public void readFrom(f _is) {
        this.errCode = _is.a(this.errCode, 0, true);
        this.errMsg = _is.a(1, true);
    }

}
