/*
 * Holds the reply to ending a live session: an error code, a message, and the pid and vid strings
 * under tags 0 to 3, all of which readFrom marks as required.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class EndLiveResponse2 extends JceStruct {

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

    /**
     * Each tag number here must equal the one readFrom uses for the same field, or values land in
     * the wrong fields.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.errCode, 0);
        _os.write(this.errMsg, 1);
        _os.write(this.pid, 2);
        _os.write(this.vid, 3);
    }

    public void readFrom(JceInputStream _is) {
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, true);
        this.pid = _is.readString(2, true);
        this.vid = _is.readString(3, true);
    }

}
