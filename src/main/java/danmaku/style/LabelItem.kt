/*
 * An ExtStyle that adds one optional label string, null until set.
 */
package danmaku.style

class LabelItem : ExtStyle() {
    var label: String? = null

}
