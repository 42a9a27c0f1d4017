/*
 * Supplies heartbeat code with an optional session pair and an optional heartbeat request.
 */
package app.heartbeat

import com.tencent.liveassistant.data.model.heartbeat.GlobalHeartBeatReqData

interface HeartBeatDataProvider {
    fun getSessionPair(): Pair<Long, String>?

    fun getHeartBeatReq(): GlobalHeartBeatReqData?
}
