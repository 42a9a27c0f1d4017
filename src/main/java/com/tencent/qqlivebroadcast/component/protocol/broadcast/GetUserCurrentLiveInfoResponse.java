package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;
import com.tencent.qqlivebroadcast.component.protocol.bean.LiveInfo;

/**
 * Reply with one LiveInfo as number 2; unlike GetLiveInfoBatchResponse, writeTo has no null check
 * for it and readFrom passes true.
 */
public final class GetUserCurrentLiveInfoResponse extends c {

    static LiveInfo cache_liveInfo;
    public int errCode = 0;
    public String errMsg = "";
    public LiveInfo liveInfo = null;

    static {
        cache_liveInfo = new LiveInfo();
    }

    public GetUserCurrentLiveInfoResponse() {
    }

    public GetUserCurrentLiveInfoResponse(int errCode, String errMsg, LiveInfo liveInfo) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.liveInfo = liveInfo;
    }

    public void writeTo(h _os) {
        _os.a(this.errCode, 0);
        _os.a(this.errMsg, 1);
        _os.a(this.liveInfo, 2);
    }

    public void readFrom(f _is) {
        this.errCode = _is.a(this.errCode, 0, true);
        this.errMsg = _is.a(1, true);
        this.liveInfo = (LiveInfo) _is.a(cache_liveInfo, 2, true);
    }

}
