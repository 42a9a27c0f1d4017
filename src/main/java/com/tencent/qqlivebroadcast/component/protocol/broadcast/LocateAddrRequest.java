package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;
import com.tencent.qqlivebroadcast.component.protocol.bean.Lbs;

/**
 * Numbers start at 1, not 0: stLbs is 1 and ip is 2, in both writeTo and readFrom.
 */
public final class LocateAddrRequest extends c {
    public LocateAddrRequest() {
    }

    public LocateAddrRequest(Lbs stLbs, String ip) {
        this.stLbs = stLbs;
        this.ip = ip;
    }

    static Lbs cache_stLbs;


    public Lbs stLbs = null;


    public String ip = null;


    public void writeTo(h _os) {
        _os.a(this.stLbs, 1);

        // ip defaults to null and is written only when set; readFrom passes false for it.
        if (this.ip != null) {
            _os.a(this.ip, 2);
        }

    }

    public void readFrom(f _is) {
        this.stLbs = ((Lbs) _is.a(cache_stLbs, 1, true));

        this.ip = _is.a(2, false);

    }

    public String toString() {
        return "LocateAddrRequest [stLbs=" + this.stLbs + ", ip=" + this.ip + "]";
    }

    static {
        cache_stLbs = new Lbs();
    }
}
