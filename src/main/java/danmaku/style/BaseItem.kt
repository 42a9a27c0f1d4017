package danmaku.style

import common.json.JsonObjectWrapper

/**
 * Mutable holder for a danmaku style item; each subclass decides what reset clears.
 */
abstract class BaseItem {
    private var enabled: Boolean = false
    private var text: String = ""
    private var extras = HashMap<String, Any>()
    /**
     * Stays 0 until setType is called.
     */
    private var kind = 0
    private var title: String? = null
    private var subtitle: String? = null
    private var payload: JsonObjectWrapper? = null


    abstract fun reset()

    fun setType(kind: Int) {
        this.kind = kind
    }

    fun setText(text: String) {
        this.text = text
    }

    /**
     * Keeps the caller's map itself, not a copy, so later changes to it show through getExtras.
     */
    fun setExtras(extras: HashMap<String, Any>) {
        this.extras = extras
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setTitle(title: String?) {
        this.title = title
    }


    fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
    }

    fun setPayload(payload: JsonObjectWrapper?) {
        this.payload = payload
    }

    fun getText(): String {
        return this.text
    }

    fun getKind(): Int {
        return this.kind
    }

    fun isEnabled(): Boolean {
        return this.enabled
    }

    /**
     * Returns the live map; changes made by the caller affect this item.
     */
    fun getExtras() = extras

    fun getTitle(): String? {
        return this.title
    }

    fun getSubtitle(): String? {
        return this.subtitle
    }

    fun getPayload(): JsonObjectWrapper? {
        return this.payload
    }
}
