/*
 * Callback contract for an integer state and the immersive flag.
 */
package gift.combo.dialog

interface ComboListener {
    fun onStateChanged(state: Int, immersive: Boolean)
    fun onFlagChanged(immersive: Boolean)
}
