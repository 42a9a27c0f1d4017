package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Response with four fields numbered 0 to 3 in both writeTo and readFrom; every read passes true.
 */
public final class EndLiveResponse2 extends c {

    public int errCode = 0;
    public String errMsg = "";
    public String pid = "";
    public String vid = "";

    public EndLiveResponse2() {
    }

    public EndLiveResponse2(int errCode, String errMsg, String pid, String vid) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.pid = pid;
        this.vid = vid;
    }

    public void writeTo(h _os) {
        _os.a(this.errCode, 0);
        _os.a(this.errMsg, 1);
        _os.a(this.pid, 2);
        _os.a(this.vid, 3);
    }

    public void readFrom(f _is) {
        this.errCode = _is.a(this.errCode, 0, true);
        this.errMsg = _is.a(1, true);
        this.pid = _is.a(2, true);
        this.vid = _is.a(3, true);
    }

}
