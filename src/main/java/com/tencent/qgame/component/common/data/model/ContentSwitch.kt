/*
 * Keeps a content show/hide state and a re-query interval, stored through Preference delegates and
 * mirrored in memory. changeSwitch writes the state, the interval and an uptime stamp to both
 * places. checkNeedUpdate decides from the stored interval and stamp, while checkSwitch reads only
 * the cache.
 */
package com.tencent.qgame.component.common.data.model

import android.content.Context
import android.os.SystemClock
import com.tencent.qgame.component.common.kotlin.Preference
import app.util.SinkLogger

class ContentSwitch(val context: Context) {
    private var switch: Int by Preference(context, CONTENT_SWITCH_SP_NAME,
            SWITCH_KEY_NAME, 0, CONTENT_SWITCH_STATE_HIDE)

    private var checkGap: Int by Preference(context, CONTENT_SWITCH_SP_NAME,
            CHECK_GAP_KEY_NAME, 0, 0)

    private var lastCheckTime: Long by Preference(context, CONTENT_SWITCH_SP_NAME,
            LAST_CHECK_TIME_KEY_NAME, 0, 0L)

    /**
     * Seeded once at construction, so a new instance starts from the saved state, or HIDE if none
     * was saved.
     */
    private var cacheSwitch: Int = switch
    private var cacheTimeGap: Int = checkGap
    private var cacheCheckTime: Long = lastCheckTime

    fun changeSwitch(switchStatus: Int, cacheGap: Int) {
        this.cacheSwitch = switchStatus
        this.cacheTimeGap = cacheGap
        this.cacheCheckTime = SystemClock.uptimeMillis()

        this.switch = cacheSwitch
        this.checkGap = cacheTimeGap
        this.lastCheckTime = cacheCheckTime
    }

    /**
     * true 表示需要更新，false 表示不需要更新
     */
    fun checkNeedUpdate(): Boolean {
        val curTime = SystemClock.uptimeMillis()
        if (checkGap > 0) {
            // checkGap is in seconds and is turned into milliseconds as a Long. For example, gap
            // 60, stamp 10000 and now 50000 give 40000 < 60000, so no update is due. A stamp later
            // than now counts as due.
            if (lastCheckTime > 0 && curTime >= lastCheckTime && curTime - lastCheckTime < checkGap * 1000L) {
                SinkLogger.i("ContentSwitchRepository", "check not need to update curTime=$curTime, checkGap=$checkGap, lastCheckTime=$lastCheckTime")
                // 未到查询时间
                return false
            }
        }
        return true
    }

    fun checkSwitch(): Int {
        return cacheSwitch
    }
}
