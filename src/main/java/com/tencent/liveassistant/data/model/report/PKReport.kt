/*
 * Collects playback statistics for a PK session and serializes them as a report payload. Callers
 * feed paired begin/end events for buffering, acceleration and disconnects, plus per-sample fps,
 * download and delay values, into private accumulators. toJson then derives averages and play
 * time, copies them into the snake_case fields and emits one JSON object wrapping this report.
 */
package com.tencent.liveassistant.data.model.report

import app.media.LiveLog
import app.media.SystemTimeUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField

class PKReport : BaseCmsReport {
    /**
     * Fields marked serialize = false are working state only and never appear in the JSON item;
     * the unmarked fields are the reported values.
     */
    @JSONField(serialize = false)
    var firstBeginMs: Long = 0L
    @JSONField(serialize = false)
    var buffeBeginMs: Long = 0L
    @JSONField(serialize = false)
    var bufferCount: Int = 0
    @JSONField(serialize = false)
    var totalFps: Int = 0
    @JSONField(serialize = false)
    var totalDownload: Int = 0
    @JSONField(serialize = false)
    var totalDelay: Long = 0
    @JSONField(serialize = false)
    var countFps: Int = 0
    @JSONField(serialize = false)
    var countDownload: Int = 0
    @JSONField(serialize = false)
    var countDelay: Long = 0
    @JSONField(serialize = false)
    var startPlaytimeTs: Long = 0
    @JSONField(serialize = false)
    var lastDisconnecttimeTs: Long = 0
    @JSONField(serialize = false)
    var accBeginTimeMs: Long = 0
    @JSONField(serialize = false)
    var anchorId: Long = 0

    var playerUid: Long = 0
    var ip: String = "unknown"


    var play_total_time: Long = 0
    var play_buffer_cnt: Int = 0
    var play_buffer_total_time: Long = 0
    var first_buffer_time: Long = 0
    var playtime: Long = 0
    var disconnecttime: Long = 0
    var error_occur: Int = 0
    var retry_times: Int = 0
    var avgfps: Int = 0
    var avgdownload: Int = 0
    var avgdelay: Long = 0
    var acc_cnt: Int = 0
    var acc_cost_time: Long = 0
    var type: Int = 0
    var proto: Int = 0

    constructor() : super()

    /**
     * The anchor id is reused as the ip field's value.
     */
    constructor(anchorId: Long) : this() {
        this.anchorId = anchorId
        this.ip = anchorId.toString()
        this.data_source_id = "220000712"
        this.attaId = "04200032159"
    }

    /**
     * A zero buffeBeginMs means no buffer period is open, so repeated begins without an update are
     * ignored. play_buffer_cnt excludes the first buffer: after three begins it reads 2.
     */
    fun markBufferBegin(timeMs: Long) {
        if (buffeBeginMs == 0L) {
            bufferCount++
            buffeBeginMs = timeMs
            play_buffer_cnt = bufferCount - 1
        }
    }

    fun updateBufferCost(timeMs: Long) {
        if (buffeBeginMs != 0L) {
            // The first buffer period is reported alone as first_buffer_time, and later ones are
            // summed. Resetting to 0 lets the next markBufferBegin start a new period.
            if (bufferCount == 1) {
                first_buffer_time = timeMs - buffeBeginMs
            } else {
                play_buffer_total_time += timeMs - buffeBeginMs
            }
            buffeBeginMs = 0
        } else {
            LiveLog.warn(TAG, "updateBufferCost maybe error")
        }
    }

    fun markErrorOccur() {
        ++error_occur
    }

    fun markRetry() {
        ++retry_times
    }

    fun markStartACC(timeMs: Long) {
        // Calling this again before updateAccCostTime overwrites the start, so the earlier
        // interval is lost while acc_cnt still counts it.
        accBeginTimeMs = timeMs
        ++acc_cnt
    }

    fun updateAccCostTime(timeMs: Long) {
        if (accBeginTimeMs == 0L) {
            LiveLog.warn(TAG, "updateAccCostTime maybe error")
        } else {
            acc_cost_time += timeMs - accBeginTimeMs
            accBeginTimeMs = 0
        }
    }

    fun updateFps(fps: Int) {
        totalFps += fps
        ++countFps
    }

    fun updateDownload(downloadKB: Int) {
        totalDownload += downloadKB
        ++countDownload
    }

    fun updateDelay(delayMs: Long) {
        totalDelay += delayMs
        ++countDelay
    }

    /**
     * Only the latest disconnect timestamp is kept, and it also seeds the play start if none is
     * set.
     */
    fun updateDisconnecttime(timeMs: Long) {
        lastDisconnecttimeTs = timeMs
        if (startPlaytimeTs == 0L) {
            startPlaytimeTs = timeMs
        }
    }

    fun updatePlaytime(timeMs: Long) {
        if (startPlaytimeTs == 0L) {
            startPlaytimeTs = timeMs
        }
        // Closes a pending disconnect by adding its gap to disconnecttime. For example, a
        // disconnect at 1000 and a call at 1500 add 500.
        if (lastDisconnecttimeTs != 0L) {
            disconnecttime += timeMs - lastDisconnecttimeTs
            lastDisconnecttimeTs = 0
        }
    }

    override fun toJson(): String {
        // 在json转换时再进行平均值等计算
        if (countFps != 0) {
            avgfps = (totalFps / countFps)
        }
        if (countDelay != 0L) {
            avgdelay = (totalDelay / countDelay)
        }
        if (countDownload != 0) {
            avgdownload = (totalDownload / countDownload)
        }
        val disconnectTimeTs = SystemTimeUtil.getWnsConnectTime()
        // This closes any still-open disconnect, so its gap is subtracted from playtime below.
        updatePlaytime(disconnectTimeTs)
        if (startPlaytimeTs != 0L) {
            playtime = disconnectTimeTs - startPlaytimeTs - disconnecttime
        }
        // Measured on a different clock than playtime and divided by 1000, truncating toward zero.
        play_total_time = (SystemTimeUtil.getLiveAssistantTime() - firstBeginMs) / 1000

        val map = JSONObject()
        map["__data_source_id"] = data_source_id
        map["__clientip"] = clientip
        // The report itself is the only element of items.
        val list = JSONArray()
        list.add(
                JSON.toJSON(
                        this
                )
        )
        map["items"] = list
        return JSON.toJSONString(map)
    }

    companion object {
        private const val TAG: String = "PKReport"
    }
}
