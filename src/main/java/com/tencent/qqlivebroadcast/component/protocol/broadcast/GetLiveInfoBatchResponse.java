/*
 * Carries the batch live-information reply: an error code and message at tags 0 and 1, and a list
 * of LiveInfo at tag 2. The list is optional on both sides: writeTo skips tag 2 when it is null,
 * and readFrom reads it with the required flag off.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.LiveInfo;

import java.util.ArrayList;

public final class GetLiveInfoBatchResponse extends JceStruct {

    static ArrayList<LiveInfo> cache_liveInfoList;
    public int errCode = 0;
    public String errMsg = "";
    public ArrayList<LiveInfo> liveInfoList = null;

    static {
        // One-element list whose LiveInfo shows the reader the element type of tag 2; writeTo
        // never sends this list.
        cache_liveInfoList = new ArrayList<LiveInfo>();
        LiveInfo liveInfo = new LiveInfo();
        cache_liveInfoList.add(liveInfo);
    }

    public GetLiveInfoBatchResponse() {
    }

    public GetLiveInfoBatchResponse(int errCode, String errMsg, ArrayList<LiveInfo> liveInfoList) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.liveInfoList = liveInfoList;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.errCode, 0);
        _os.write(this.errMsg, 1);
        if (this.liveInfoList != null) {
            _os.write(this.liveInfoList, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, true);
        this.liveInfoList = (ArrayList<LiveInfo>) _is.read((Object) cache_liveInfoList, 2, false);
    }

}
