/*
 * Declares one keep-alive call that sends a GlobalHeartBeatReqData and emits the GlobalBeatRspData
 * reply as an Observable.
 */
package com.tencent.liveassistant.n.c;

import com.tencent.liveassistant.data.model.heartbeat.GlobalBeatRspData;
import com.tencent.liveassistant.data.model.heartbeat.GlobalHeartBeatReqData;

import io.reactivex.Observable;

public interface HeartBeatRepository {

    Observable<GlobalBeatRspData> globalHeartBeatKeepLive(GlobalHeartBeatReqData globalHeartBeatReqData);
}
