/*
 * Fetches the PK card introduction from the global config service and keeps it in memory for the
 * life of this object. The first response that gets mapped is parsed with Gson and stored. Later
 * calls return the stored object without sending a request.
 */
package com.tencent.liveassistant.network

import app.util.SinkLogger
import com.google.gson.Gson
import com.tencent.jaltalor.component.gift.data.model.gift.PkCardDetailInfo
import com.tencent.jaltalor.component.wns.WnsClient
import com.tencent.jaltalor.component.wns.WnsCommand
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SGetGlobalConfigReq
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SGetGlobalConfigRsp
import io.reactivex.Observable

object RequestHandlerKt {

    const val TAG = "RequestHandlerKt"


    /**
     * Stays null until a response has been mapped. An error leaves it null, so the next call sends
     * the request again.
     */
    private var pkCardDetailInfo: PkCardDetailInfo?= null
    /**
     *
     * SGetGlobalConfigReq 公共信息读取
     */
    private const val PKCARD_CONFIG_SECTION = "anchor_pk_card_introduce"
    fun getPkCardDetailInfo(): Observable<PkCardDetailInfo> {
        val cachedInfo = pkCardDetailInfo
        if(cachedInfo != null){
            return Observable.just(cachedInfo)
        }
        val wnsCommand = WnsCommand.builder().setCommand("pgg_comm_info_svr#get_global_config").build()
        val req = SGetGlobalConfigReq(PKCARD_CONFIG_SECTION, 0)
        wnsCommand.payload = req
        return WnsClient.getInstance().sendRequest(wnsCommand, SGetGlobalConfigRsp::class.java)
                .map {
                    // A missing section falls back to an empty JSON object, so Gson still builds
                    // an instance with default fields.
                    val configuration = it.response.configures.get(PKCARD_CONFIG_SECTION)?.configure ?: "{}"
                    SinkLogger.i(TAG, "getPkCardDetailInfo json: $configuration")
                    pkCardDetailInfo =  Gson().fromJson(configuration, PkCardDetailInfo::class.java)
                    SinkLogger.i(TAG, "pkCardDetailInfo: $pkCardDetailInfo")
                     pkCardDetailInfo
                }
    }
}
