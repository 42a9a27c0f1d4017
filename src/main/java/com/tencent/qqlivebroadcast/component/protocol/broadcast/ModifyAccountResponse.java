/*
 * Carries an error code at tag 0 and an error message at tag 1, and both are required on read.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class ModifyAccountResponse extends JceStruct {

    public int errCode = 0;
    public String errMsg = "";

    public ModifyAccountResponse() {
    }

    public ModifyAccountResponse(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    /**
     * writeTo and readFrom use the same tags in the same order, so any new field needs a new tag
     * on both sides.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.errCode, 0);
        _os.write(this.errMsg, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, true);
    }

}
