package danmaku.style

import danmaku.text.model.DanmakuModel
import common.json.JsonObjectWrapper

interface ItemProvider {
    fun findItems(model: DanmakuModel): MutableList<BaseItem>
    /**
     * Receives both the new and the previous emoji metadata; either may be null.
     */
    fun notifyChange(emojiMeta:JsonObjectWrapper?,oldEmojiMeta: JsonObjectWrapper?)
    fun isSupported(type: Int): Boolean
}
