/*
 * Returns the current live session as a LiveInfo at tag 2, next to an error code and message at
 * tags 0 and 1. readFrom requires all three tags, so a reply without the LiveInfo struct does not
 * decode.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.LiveInfo;

public final class GetUserCurrentLiveInfoResponse extends JceStruct {

    static LiveInfo cache_liveInfo;
    public int errCode = 0;
    public String errMsg = "";
    public LiveInfo liveInfo = null;

    static {
        // Empty LiveInfo used solely as the type prototype for reading tag 2.
        cache_liveInfo = new LiveInfo();
    }

    public GetUserCurrentLiveInfoResponse() {
    }

    public GetUserCurrentLiveInfoResponse(int errCode, String errMsg, LiveInfo liveInfo) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.liveInfo = liveInfo;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.errCode, 0);
        _os.write(this.errMsg, 1);
        _os.write(this.liveInfo, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, true);
        this.liveInfo = (LiveInfo) _is.read(cache_liveInfo, 2, true);
    }

}
