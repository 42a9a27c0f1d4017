/*
 * Each execute call issues a new getGameTag request for the stored appid through RequestHandler
 * and returns that observable composed with applySchedulers().
 */
package com.tencent.liveassistant.network

import com.tencent.liveassistant.network.RequestHandler.INSTANCE as RequestHandler
import com.tencent.jaltalor.component.wns.WnsTask as Usecase
import com.tencent.jaltalor.live.protocol.JaltaLorPstreamConfig.SGetAnchorShowSecTagRsp
import io.reactivex.Observable

/**
 * 主播的游戏标签
 */
class GetGameTag(val appid: String) : Usecase<SGetAnchorShowSecTagRsp>() {
    override fun execute(): Observable<SGetAnchorShowSecTagRsp> {
        return RequestHandler.getGameTag(appid).compose(applySchedulers())
    }
}
