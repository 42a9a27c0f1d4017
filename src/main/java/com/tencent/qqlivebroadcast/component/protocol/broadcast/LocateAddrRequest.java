/*
 * Sends an Lbs struct at tag 1 and an optional ip string at tag 2, and prints both in toString.
 * Tag numbering starts at 1 here, not 0. readFrom requires tag 1 and reads tag 2 as optional,
 * which matches writeTo omitting ip when it is null.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Lbs;

public final class LocateAddrRequest extends JceStruct {
    public LocateAddrRequest() {
    }

    public LocateAddrRequest(Lbs stLbs, String ip) {
        this.stLbs = stLbs;
        this.ip = ip;
    }

    static Lbs cache_stLbs;


    public Lbs stLbs = null;


    public String ip = null;


    public void writeTo(JceOutputStream _os) {
        _os.write(this.stLbs, 1);

        if (this.ip != null) {
            _os.write(this.ip, 2);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.stLbs = ((Lbs) _is.read(cache_stLbs, 1, true));

        this.ip = _is.readString(2, false);

    }

    public String toString() {
        return "LocateAddrRequest [stLbs=" + this.stLbs + ", ip=" + this.ip + "]";
    }

    static {
        cache_stLbs = new Lbs();
    }
}
