/*
 * A text item whose config fields persist, while the gradient colors, bold and text2 are set per
 * danmaku and cleared by reset.
 */
package danmaku.style

class ExtendedTextStyle : BaseItem() {
    var textSize: Int? = null
    var textColor: String? = null
    var startColor: String? = null
    var endColor: String? = null
    var bold: Boolean? = false
    var text2: String? = null

    override fun reset() {
        text2 = null
        bold = false
        startColor = null
        endColor = null
    }
}
