/*
 * Startup step that starts the global heartbeat manager after a delay and routes incoming
 * heartbeat events. doStep posts DelayedStartTask to the main handler for 3000 ms, then subscribes
 * to BeatEventMessage on the EventBus. Each message's events are dispatched by name: frontend
 * events go to the web process as a notice, and live-status events are decoded into a
 * ThirdPartyUidEvent carrying the online value.
 */
package com.tencent.liveassistant.startup.step

import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.beat.event.BeatEventMessage as GlobalHeartBeatEvent
import com.tencent.liveassistant.beat.event.ThirdPartyUidEvent
import com.tencent.liveassistant.ipc.WebProcessManager
import com.tencent.liveassistant.webview.notice.HeartBeatNoticeHandler
import com.tencent.jaltalor.live.protocol.JaltaLorLiveInfoStatusInform.SLiveInfoStatusInform
import app.heartbeat.GlobalHeartBeatManager
import app.media.LiveLog
import app.session.WupTool
import app.util.EventBus
import app.util.SinkLogger

class GlobalHeartBeatReportStep : Step() {

    /**
     * Names compared against each item's eventName in handleHeartBeat; any other name is only
     * logged.
     */
    object GlobalBeatDefine {
        const val EVENT_LIVE_ROOM_LIVE_STATUS_AND_ONLINE_INFO =
            "QG_HEARTBEAT_EVENT_LIVE_ROOM_LIVE_STATUS_AND_ONLINE_INFO"
        const val EVENT_FOR_FRONTEND = "QG_HEARTBEAT_EVENT_FOR_FRONTEND"
    }

    private object DelayedStartTask : Runnable {
        override fun run() {
            GlobalHeartBeatManager.launchGlobalHeartBeatManager()
        }
    }

    override fun doStep(): Boolean {
        // The manager launch is deferred 3000 ms on the main thread, while the subscription below
        // is made at once.
        LiveAssistantApplication.mainHandler.postDelayed(
            DelayedStartTask,
            3000
        )

        EventBus.getInstance().observe(GlobalHeartBeatEvent::class.java)
            .subscribe {
                // Any Throwable from handling is logged and kept from leaving the subscriber.
                try {
                    handleHeartBeat(it)
                } catch (e: Throwable) {
                    LiveLog.warn(TAG, "LiveVideoRoom Event Error. ->  ${e.message}")
                }
            }
        return true
    }


    private fun handleHeartBeat(globalHeartBeatEvent: GlobalHeartBeatEvent) {
        // The catch wraps this whole loop, so a throw on one item skips the remaining items of
        // that message.
        globalHeartBeatEvent.events.forEach { heartbeatItem ->
            run {
                SinkLogger.debug(TAG, heartbeatItem.eventName)
                when (heartbeatItem.eventName) {
                    GlobalBeatDefine.EVENT_FOR_FRONTEND -> {
                        WebProcessManager.getInstance()
                            .sendWebNotice(
                                "heartbeat", "heartbeatToFrontendNotification",
                                HeartBeatNoticeHandler.buildParams(heartbeatItem.eventInfo)
                            )
                    }
                    GlobalBeatDefine.EVENT_LIVE_ROOM_LIVE_STATUS_AND_ONLINE_INFO -> {
                        // A null decode result skips the item; otherwise the event is posted only
                        // when info is present.
                        WupTool.decodeWup(SLiveInfoStatusInform::class.java, heartbeatItem.data)?.run {
                            if (this.info != null) {
                                EventBus.getInstance().post(ThirdPartyUidEvent(this.info.online))
                            }
                        }
                    }
                }
            }
        }
    }
}
