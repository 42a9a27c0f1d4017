/*
 * Merges a list of danmaku items into one spannable text, and hands items back to a keyed object
 * pool. combine drops empty items, sorts the rest widest first, and lets each one draw itself into
 * a shared builder. reuse picks a pool key from each item's runtime type. It uses the same keys
 * that DefaultDanmakuParser borrows with: "1" styled text, "2" text, "3" drawable, "4" styled
 * image, "5" rich text. Items of any other type go under "1". It releases each valid item, then
 * returns it to the pool, and counts every item it visits in resuse_count.
 */
package app.color.util

import android.text.SpannableStringBuilder
import app.danmaku.objectpool.GenericKeyedObjectPool
import app.util.EmptyUtil
import app.util.SinkLogger
import danmaku.DanmakuItem
import danmaku.DrawableDanmaku
import danmaku.RichTextDanmaku
import danmaku.StyledImageDanmaku
import danmaku.TextDanmaku
import danmaku.StyledTextDanmaku

class DanmakuUtils {
    companion object {
        const val TAG = "DanmakuUtils"

        // 弹幕默认大小，单位 dp
        var danmakuDefaultSizeDp = 14

        /**
         * A null or empty list gives "". Otherwise items are ordered by descending width, for
         * example widths 30, 10, 20 are drawn as 30, 20, 10.
         */
        fun combine(list: List<DanmakuItem>?): CharSequence {
            if (EmptyUtil.isEmpty(list)) return ""
            val builder = SpannableStringBuilder()

            // 具体做合并逻辑
            val sorted = list!!
                .asSequence()
                .sortedByDescending { it.width }
                .filter { !it.isEmpty() }
            // Each item appends its own content to the same builder, so the draw order sets the
            // text order.
            for (item in sorted) {
                item.draw(builder)
            }

            return builder
        }

        // 将元素按类型对应的 key 归还到对象池
        fun reuse(
            list: List<DanmakuItem>?,
            elementsPool: GenericKeyedObjectPool<String, DanmakuItem>?
        ): CharSequence {
            if (EmptyUtil.isEmpty(list)) return ""

            val size = list!!.size
            val builder = SpannableStringBuilder()
            for (d in list) {
                var key: String
                // StyledTextDanmaku is tested before TextDanmaku and StyledImageDanmaku before
                // DrawableDanmaku, so an element matching both goes under the earlier key.
                when (d) {
                    is StyledTextDanmaku -> {
                        key = "1"
                    }

                    is TextDanmaku -> {
                        key = "2"
                    }

                    is StyledImageDanmaku -> {
                        key = "4"
                    }

                    is DrawableDanmaku -> {
                        key = "3"
                    }

                    is RichTextDanmaku -> {
                        key = "5"
                    }

                    else -> {
                        key = "1"
                    }
                }

                try {
                    // This counts every item visited, valid or not.
                    resuse_count++
                    if (d.valid) {
                        // Invalid items are neither released nor returned; valid ones are released
                        // before returnObject hands them back.
                        d.release()
                        elementsPool?.returnObject(key, d)
                    }
                } catch (e: IllegalStateException) {
                    // A pool rejection is only logged, and the loop goes on with the next item.
                    SinkLogger.error(
                        TAG,
                        "dddd an object is returned to the pool that was not borrowed from it or if an object is returned to the pool multiple times, msg: ${e.message}"
                    )
                }
            }

            return builder
        }

        /**
         * This is a running total across all calls and is never reset here.
         */
        var resuse_count = 0
    }
}
