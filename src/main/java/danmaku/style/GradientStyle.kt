/*
 * Gradient rule values that findItems copies onto a matched text item.
 */
package danmaku.style

class GradientStyle : ExtStyle() {
    var startColor: String? = null
    var endColor: String? = null
    var bold: Boolean? = false
}
