/*
 * Asks the shared RequestHandler to start a third-party live broadcast with the given title,
 * description, game id and optional tag ids, and delivers the reply on the task's schedulers.
 */
package app.live.request

import android.content.Context

import com.tencent.liveassistant.network.RequestHandler.INSTANCE as RequestHandler
import com.tencent.jaltalor.component.wns.WnsTask
import com.tencent.jaltalor.live.data.model.LiveApplyRspInfo

import io.reactivex.Observable

import java.util.ArrayList

/**
 * title, description and tagIds are vars read when execute() runs, so changes made before that go
 * into the request.
 */
class StartThirdPartyLiveRequest(val mContext: Context, var title: String, var description: String,
                                 private val gameId: String, var tagIds: ArrayList<Int>?)
    : WnsTask<LiveApplyRspInfo>() {
    override fun execute(): Observable<LiveApplyRspInfo> {
        return RequestHandler.startThirdPartyLive(mContext, title, description, gameId, tagIds).compose(applySchedulers())
    }
}
