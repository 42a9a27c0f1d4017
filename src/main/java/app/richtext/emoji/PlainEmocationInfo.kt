/*
 * Holds a plain emoji's name, insertion text and URL as fixed values passed in at construction and
 * returned by the EmocationInfo getters.
 */
package app.richtext.emoji

/**
 * @Description:普通表情
 */
class PlainEmocationInfo(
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
}
