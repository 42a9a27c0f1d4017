/*
 * Keeps one PKReport per anchor id in a concurrent map and forwards playback events to it.
 * createReport must come first: every update goes through getReport, and the safe calls do nothing
 * when no report exists. reportAndRemove sends the report and drops its entry. Most updaters
 * ignore anchor id 0.
 */
package com.tencent.liveassistant.config

import android.os.Bundle
import com.tencent.liveassistant.data.model.report.PKReport
import app.media.LiveLog
import java.util.concurrent.ConcurrentHashMap

/**
 * 上报数据管理
 */
object PKReportManager {

    private var TAG = "PKReport"
    /**
     * Keyed by anchor id. An entry lives from createReport until reportAndRemove.
     */
    private val reports = ConcurrentHashMap<Long, PKReport>()

    private fun getReport(anchorId: Long): PKReport? {
        return reports[anchorId]
    }

    /**
     * Synchronized so the check and the put happen as one step. A repeat call keeps the existing
     * report and the data it has gathered.
     */
    @Synchronized
    fun createReport(anchorId: Long) {
        if (!reports.containsKey(anchorId)) {
            reports.put(anchorId, PKReport(anchorId))
        }
    }

    fun setReportType(anchorId: Long, type: Int) {
        getReport(anchorId)?.type = type
    }

    fun markFirstBegin(anchorId: Long, cost: Long) {
        // Anchor id 0 is dropped here and in the updaters below.
        if (anchorId == 0L) {
            return
        }
        getReport(anchorId)?.firstBeginMs = cost
    }

    fun isFirstBeginPending(anchorId: Long): Boolean {
        if (anchorId == 0L) {
            return false
        }
        // With no report this compares null with 0L and returns false. It is true only while
        // firstBeginMs is still 0.
        return getReport(anchorId)?.firstBeginMs == 0L
    }

    fun updateAccCostTime(anchorId: Long, cost: Long) {
        if (anchorId == 0L) {
            return
        }
        getReport(anchorId)?.updateAccCostTime(cost)
    }

    fun markStartAcc(anchorId: Long, click: Long) {
        if (anchorId == 0L) {
            return
        }
        getReport(anchorId)?.markStartACC(click)
    }

    fun updateBufferCost(anchorId: Long, cost: Long) {
        if (anchorId == 0L) {
            return
        }
        getReport(anchorId)?.updateBufferCost(cost)
    }

    fun updateDelay(anchorId: Long, delay: Long) {
        if (anchorId == 0L) {
            return
        }
        getReport(anchorId)?.updateDelay(delay)
    }

    fun updatePlayTime(anchorId: Long, eventTime: Long) {
        if (anchorId == 0L) {
            return
        }
        getReport(anchorId)?.updatePlaytime(eventTime)
    }

    fun markErrorOccur(anchorId: Long) {
        if (anchorId == 0L) {
            return
        }
        getReport(anchorId)?.markErrorOccur()
    }

    fun markBufferBegin(anchorId: Long, time: Long) {
        if (anchorId == 0L) {
            return
        }
        getReport(anchorId)?.markBufferBegin(time)
    }

    fun updateDisconnectTime(anchorId: Long, time: Long) {
        if (anchorId == 0L) {
            return
        }
        getReport(anchorId)?.updateDisconnecttime(time)
    }

    /**
     * 进行重试ACC
     */
    fun markRetry(anchorId: Long) {
        if (anchorId == 0L) {
            return
        }
        getReport(anchorId)?.markRetry()
    }

    fun updatePlayerStatus(anchorId: Long, b: Bundle?) {
        if (anchorId == 0L || b == null) {
            return
        }
        val report = getReport(anchorId)
        // A missing key gives 0 for the int values and "notFound" for the IP.
        val netSpeed = b.getInt("NET_SPEED")
        val fps = b.getInt("VIDEO_FPS")
        val chanelType = b.getInt("RTMP_CHANNEL_TYPE")
        val ip = b.getString("SERVER_IP") ?: "notFound"
        // Channel type 2 maps to proto 1, and any other value maps to 0.
        report?.proto = if (chanelType == 2) 1 else 0
        report?.ip = ip
        report?.playerUid = anchorId

        report?.updateDownload(netSpeed)
        report?.updateFps(fps)
    }

    /**
     * 上报当前anchorId 路上的数据
     */
    fun reportAndRemove(anchorId: Long) {
        // An unknown anchor only logs a warning. Because the entry is removed after report(), a
        // second call for the same anchor ends here.
        if (!reports.containsKey(anchorId)) {
            LiveLog.warn(TAG, "report maybe error ,cannot find anchorId = $anchorId")
            return
        }
        val report = reports[anchorId]
        report?.report()
        reports.remove(anchorId)
    }
}
