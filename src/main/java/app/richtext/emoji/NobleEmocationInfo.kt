/*
 * Holds a noble emoji's name, text and URL as fixed values, and keeps a shared, insertion-ordered
 * map of EmocationEntity objects keyed by string.
 */
package app.richtext.emoji

import com.tencent.qgame.component.danmaku.business.entity.EmocationEntity

/**
 * @Description: 贵族表情
 */
class NobleEmocationInfo(
    private val name: String,
    private val emocationText: String,
    private val url: String
) : EmocationInfo {

    override fun getEmocationName(): String {
        return this.name
    }

    override fun getEmocationURL(): String {
        return this.url
    }

    override fun getEmocationText(): String {
        return this.emocationText
    }

    companion object {
        /**
         * Shared by all instances; JvmStatic exposes its getter as a static Java method.
         */
        @JvmStatic
        val registry: LinkedHashMap<String, EmocationEntity> = LinkedHashMap()
    }


}
