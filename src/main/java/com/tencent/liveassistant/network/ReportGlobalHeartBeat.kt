/*
 * Reports a global keep-alive heartbeat by handing its request data to the shared heartbeat
 * repository and returning that repository's observable unchanged. Callers set the data through
 * setParams before execute, and the task keeps whatever was set last.
 */
package com.tencent.liveassistant.network

import com.tencent.liveassistant.data.model.heartbeat.GlobalBeatRspData
import com.tencent.liveassistant.data.model.heartbeat.GlobalHeartBeatReqData
import com.tencent.liveassistant.data.repository.GlobalHeartBeatRepositoryImpl
import com.tencent.liveassistant.n.c.HeartBeatRepository
import com.tencent.jaltalor.component.wns.WnsTask
import io.reactivex.Observable

/**
 * 全局心跳保活上报
 */
class ReportGlobalHeartBeat : WnsTask<GlobalBeatRspData>() {
    private var mGlobalHeartBeatReqData: GlobalHeartBeatReqData? = null
    private val mGlobalHeartBeatRepository: HeartBeatRepository = GlobalHeartBeatRepositoryImpl.getInstance()
    override fun execute(): Observable<GlobalBeatRspData>? {
        return mGlobalHeartBeatRepository.globalHeartBeatKeepLive(mGlobalHeartBeatReqData)
    }

    /**
     * Returns this so setup and execute can be chained. If it is never called, execute passes null
     * to the repository.
     */
    fun setParams(mGlobalHeartBeatReqData: GlobalHeartBeatReqData?): ReportGlobalHeartBeat {
        this.mGlobalHeartBeatReqData = mGlobalHeartBeatReqData
        return this
    }

}
