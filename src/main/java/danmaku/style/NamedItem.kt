package danmaku.style

/**
 * Key and value are set separately, and either may be null.
 */
class NamedItem : ExtStyle() {
    private var key: String? = null
    private var value: String? = null

    fun setKey(mapKey: String?) {
        this.key = mapKey
    }

    fun getKey(): String? {
        return this.key
    }

    fun getValue(): String? {
        return this.value
    }

    fun setValue(value: String?) {
        this.value = value
    }
}
