/*
 * Builds locally made placeholder danmaku for a fixed set of negative type codes, each wrapped in
 * a VideoLatestDanmakus with an online count of one. The type code is stored in both width and
 * height, and DanmakuFilter reads the type from width. The tip string goes into a type-specific
 * extras key or the suffix field.
 */
package danmaku.util

import app.danmaku.model.VideoDanmaku
import app.danmaku.model.VideoLatestDanmakus
import java.util.concurrent.ConcurrentHashMap

class FakeDanmakuUtil {
    companion object {
        @JvmStatic
        fun isFakeDanmakuType(type: Int): Boolean {
            // Seven codes count as fake, but createFakeDanmaku builds an item for only six of
            // them; -2020 yields an empty list.
            return type == -2020 ||
                    type == -2019 ||
                    type == -2015 ||
                    type == -2004 ||
                    type == -2003 ||
                    type == -2002 ||
                    type == -2001
        }

        @JvmStatic
        fun createFakeDanmaku(type: Int, tip: String): VideoLatestDanmakus {
            // The list is sized for the single item added below; an unhandled type leaves it
            // empty.
            val danmakuShow = VideoLatestDanmakus().apply {
                videoDanmakus = ArrayList(1)
                onlineCount = 1L
            }
            // Each type gets a distinct startTime at the bottom of the Long range, ordered -2003
            // (+1), -2001 (+2), -2002 (+3), -2004 (+4), -2019 (+5), -2015 (+6).
            when (type) {
                -2001 -> {
                    danmakuShow.videoDanmakus.add(VideoDanmaku().apply {
                        // A fresh ConcurrentHashMap gives each item its own extras; types -2001
                        // and -2015 carry no tip.
                        extras = ConcurrentHashMap()
                        width = type
                        height = type
                        startTime = Long.MIN_VALUE + 2
                    })
                }
                -2015 -> {
                    danmakuShow.videoDanmakus.add(VideoDanmaku().apply {
                        extras = ConcurrentHashMap()
                        width = type
                        height = type
                        startTime = Long.MIN_VALUE + 6
                    })
                }
                -2003 -> {
                    danmakuShow.videoDanmakus.add(VideoDanmaku().apply {
                        extras = ConcurrentHashMap<String, String>().also { map ->
                            map["fake_warn"] = tip
                        }
                        width = type
                        height = type
                        startTime = Long.MIN_VALUE + 1
                    })
                }
                -2019 -> {
                    danmakuShow.videoDanmakus.add(VideoDanmaku().apply {
                        extras = ConcurrentHashMap<String, String>().also { map ->
                            map["fake_tip"] = tip
                        }
                        width = type
                        height = type
                        startTime = Long.MIN_VALUE + 5
                    })
                }
                -2002 -> {
                    danmakuShow.videoDanmakus.add(VideoDanmaku().apply {
                        extras = ConcurrentHashMap()
                        width = type
                        height = type
                        startTime = Long.MIN_VALUE + 3
                        // Type -2002 carries the tip in suffix instead of extras.
                        suffix = tip
                    })
                }
                -2004 -> {
                    danmakuShow.videoDanmakus.add(VideoDanmaku().apply {
                        extras = ConcurrentHashMap<String, String>().also { map ->
                            map["fake_filter_hint"] = tip
                        }
                        width = type
                        height = type
                        startTime = Long.MIN_VALUE + 4
                    })
                }
                else -> {
                }
            }
            return danmakuShow
        }
    }
}
