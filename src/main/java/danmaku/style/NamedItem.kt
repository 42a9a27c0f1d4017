/*
 * An ExtStyle holding one optional key and value string, both null until set.
 */
package danmaku.style

class NamedItem : ExtStyle() {
    var key: String? = null
    var value: String? = null

}
