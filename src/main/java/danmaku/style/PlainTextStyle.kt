/*
 * A plain text item configured once, with no per-danmaku fields for reset to clear.
 */
package danmaku.style

class PlainTextStyle : BaseItem() {
    var textSize: Int? = null
    var textColor: String? = null
    var height: Float? = null

    override fun reset() {}
}
