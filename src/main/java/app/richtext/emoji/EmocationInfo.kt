/*
 * Describes an emoji by name, URL and text, and types that text into an EditText.
 */
package app.richtext.emoji

import android.widget.EditText

/**
 * @Description: 表情信息
 */
interface EmocationInfo {
    open fun getEmocationName(): String

    open fun getEmocationURL(): String

    open fun getEmocationText(): String

    fun onEmojiInput(inputEditText: EditText) {
        val editable = inputEditText.getEditableText()
        // Replaces the selection, or inserts at the cursor when nothing is selected.
        editable?.replace(inputEditText.getSelectionStart(), inputEditText.getSelectionEnd(), this.getEmocationText())
        inputEditText.requestFocus()
    }
}
