/*
 * Updates the user's video-on-demand config with a single auto-upload flag. Execute forwards the
 * flag to the shared RequestHandler and composes the task's scheduler transformer onto the result.
 */
package com.tencent.liveassistant.network

import com.tencent.liveassistant.network.RequestHandler.INSTANCE as RequestHandler
import com.tencent.jaltalor.component.wns.WnsTask
import com.tencent.jaltalor.live.protocol.JaltaLorVodConfig.SVodSetUserConfigRsp
import io.reactivex.Observable

/**
 * 修改用户点播配置
 */
class UpdateUserVodConfig : WnsTask<SVodSetUserConfigRsp> {


    val isAutoUpload: Boolean

    constructor(isAutoUpload: Boolean) {
        this.isAutoUpload = isAutoUpload
    }


    override fun execute(): Observable<SVodSetUserConfigRsp> {
        return RequestHandler.updateUserVodConfig(isAutoUpload).compose(applySchedulers())
    }
}
