package com.tencent.liveassistant.n.c;

import com.tencent.liveassistant.data.model.heartbeat.GlobalBeatRspData;
import com.tencent.liveassistant.data.model.heartbeat.GlobalHeartBeatReqData;

import f.a.b0;

public interface HeartBeatRepository {

    /**
     * All request fields travel in one request object, and the reply comes back as
     * GlobalBeatRspData.
     */
    b0<GlobalBeatRspData> globalHeartBeatKeepLive(GlobalHeartBeatReqData globalHeartBeatReqData);
}
