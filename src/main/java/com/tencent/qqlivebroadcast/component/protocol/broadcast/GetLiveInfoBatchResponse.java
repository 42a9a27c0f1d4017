package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;
import com.tencent.qqlivebroadcast.component.protocol.bean.LiveInfo;

import java.util.ArrayList;

public final class GetLiveInfoBatchResponse extends c {

    static ArrayList<LiveInfo> cache_liveInfoList;
    public int errCode = 0;
    public String errMsg = "";
    public ArrayList<LiveInfo> liveInfoList = null;

    static {
        cache_liveInfoList = new ArrayList<LiveInfo>();
        LiveInfo liveInfo = new LiveInfo();
        // One LiveInfo element, so the list passed to readFrom for number 2 carries an element of
        // its type.
        cache_liveInfoList.add(liveInfo);
    }

    public GetLiveInfoBatchResponse() {
    }

    public GetLiveInfoBatchResponse(int errCode, String errMsg, ArrayList<LiveInfo> liveInfoList) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.liveInfoList = liveInfoList;
    }

    public void writeTo(h _os) {
        _os.a(this.errCode, 0);
        _os.a(this.errMsg, 1);
        // A null liveInfoList leaves number 2 out; readFrom passes false for it, unlike errCode
        // and errMsg.
        if (this.liveInfoList != null) {
            _os.a(this.liveInfoList, 2);
        }
    }

    public void readFrom(f _is) {
        this.errCode = _is.a(this.errCode, 0, true);
        this.errMsg = _is.a(1, true);
        this.liveInfoList = (ArrayList<LiveInfo>) _is.a((Object) cache_liveInfoList, 2, false);
    }

}
