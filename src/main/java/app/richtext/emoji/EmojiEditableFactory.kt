/*
 * Supplies an EditText with RichTextBuilder editables and attaches the current host view to each.
 * It remembers the latest one, so a later setView also reaches it.
 */
package app.richtext.emoji

import android.text.Editable
import android.view.View

/**
 * @Description: RichText工厂
 */
class EmojiEditableFactory : Editable.Factory() {
    private var lastEditable: RichTextBuilder? = null
    private var view: View? = null

    fun setView(view: View?) {
        this.view = view
        if (this.lastEditable != null) {
            this.lastEditable!!.hostView = view
        }

    }

    override fun newEditable(source: CharSequence): Editable {
        return if (source is RichTextBuilder) {
            this.lastEditable = source
            source.hostView = this.view
            source
        } else {
            // Plain text is wrapped in a new RichTextBuilder; an existing one is reused unchanged.
            this.lastEditable = RichTextBuilder(source, 2)
            this.lastEditable?.hostView = this.view
            this.lastEditable!!
        }
    }

}
