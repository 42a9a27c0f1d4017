/*
 * Wraps a single Result struct at tag 1, which is required when read, and prints it in toString.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Result;

public final class LocateAddrResponse extends JceStruct {
    public LocateAddrResponse() {
    }

    public LocateAddrResponse(Result retCode) {
        this.retcode = retCode;
    }

    static Result cache_retcode;


    public Result retcode = null;


    public void writeTo(JceOutputStream _os) {
        _os.write(this.retcode, 1);

    }

    public void readFrom(JceInputStream _is) {
        this.retcode = ((Result) _is.read(cache_retcode, 1, true));

    }

    public String toString() {
        return "LocateAddrResponse [retcode=" + this.retcode + "]";
    }

    static {
        // Prototype that only shows readFrom which struct type to build for tag 1. The static
        // block sits after the methods but still runs when the class is initialised.
        cache_retcode = new Result();
    }
}
