/*
 * Finds style items for a danmaku model, takes old and new emoji metadata, and reports supported
 * types.
 */
package danmaku.style

import danmaku.text.model.DanmakuModel
import com.alibaba.fastjson.JSONObject

interface ItemProvider {
    fun findItems(model: DanmakuModel): List<BaseItem>
    fun notifyChange(emojiMeta:JSONObject?,oldEmojiMeta: JSONObject?)
    fun isSupported(type: Int): Boolean
}
