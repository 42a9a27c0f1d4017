package danmaku.style

/**
 * ExtStyle subtype with one nullable label, null until setLabel is called.
 */
class LabelItem : ExtStyle() {
    private var label: String? = null

    fun setLabel(value: String?) {
        this.label = value
    }

    fun getLabel(): String? {
        return this.label
    }
}
