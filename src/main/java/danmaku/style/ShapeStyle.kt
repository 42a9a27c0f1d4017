/*
 * Shape rule for image type 3, whose fields findItems copies onto matching media items.
 */
package danmaku.style

class ShapeStyle : ExtStyle() {
    var solid: String? = null
    var stroke: String? = null
    var solidEnd: String? = null
    var strokeEnd: String? = null
    var corners: Int? = null
    var strokeWidth: Float? = null
    var rightUrl: String? = null
}
