/*
 * Reads one show-time entry from a JSON object into mutable fields, once, in the init block;
 * RoomJumpInfo builds one of these per element of show_time_list.
 */
package room.jump

import org.json.JSONObject

/**
 * Because json is the only constructor property of this data class, equality and hashing compare
 * the source JSONObject, not the parsed fields.
 */
data class ShowTimeItem(
    private val json: JSONObject
) {
    /**
     * 秀场资源id
     */
    var sid = 0

    /**
     * 秀场类型
     */
    var type = 0

    /**
     * 秀场视频id
     */
    var vid = ""

    /**
     * 秀场封面图
     */
    var coverPic = ""

    /**
     * 秀场时长
     */
    var duration = 0

    /**
     * 秀场播放源
     */
    var playUrl = ""

    /**
     * H.265 视频播放源地址
     */
    var h265PlayUrl = ""

    /**
     * 提供方
     */
    var provider = 0

    /**
     * 广告横竖屏信息
     */
    var direction = 0

    /**
     * 广告关闭时间
     */
    var closeTime = 0

    /**
     * 广告跳转类型
     */
    var adJumpType = 0

    /**
     * 广告跳转地址
     */
    var adJumpUrl = ""

    /**
     * 广告每日播放上限
     */
    var adLimits = 0

    /**
     * 秀场总播放上限
     */
    var showLimits = 0

    init {
        // Each opt call falls back to 0 or an empty string when a key is missing, and optInt also
        // does so for a value that is not numeric. Several keys differ from the field names, for
        // example sid comes from id and closeTime from ad_close_ts.
        try {
            sid = json.optInt("id", 0)
            type = json.optInt("type", 0)
            vid = json.optString("vid", "")
            coverPic = json.optString("cover_pic", "")
            duration = json.optInt("duration", 0)
            playUrl = json.optString("play_url", "")
            h265PlayUrl = json.optString("h265_play_url", "")
            provider = json.optInt("provider", 0)
            direction = json.optInt("hv_direction", 0)
            closeTime = json.optInt("ad_close_ts", 0)
            adJumpType = json.optInt("ad_jump_type", 0)
            adJumpUrl = json.optString("ad_jump_url", "")
            adLimits = json.optInt("ad_daily_exposes", 0)
            showLimits = json.optInt("showtime_total_exposes", 0)
        } catch (e: Throwable) {
        }
    }

    /**
     * Replaces the generated data-class toString so that it lists the parsed fields rather than
     * the raw JSON.
     */
    override fun toString(): String {
        return "ShowTimeItem(sid=$sid, type=$type, vid='$vid', coverPic='$coverPic', duration=$duration" +
                ", playUrl='$playUrl',h265PlayUrl='$h265PlayUrl', provider=$provider, direction=$direction, closeTime=" +
                "$closeTime, adJumpType=$adJumpType, adJumpUrl='$adJumpUrl', adLimits=$adLimits, showLimits=$showLimits)"
    }

    companion object {
        /**
         * 秀场类型取值
         */
        const val TYPE_ONE = 1

        /**
         * 秀场类型取值
         */
        const val TYPE_TWO = 2
    }
}
