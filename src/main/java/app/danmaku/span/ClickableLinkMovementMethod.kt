/*
 * Lets a text view with clickable spans still get its own click when a touch the link handling
 * left unhandled ends by lifting.
 */
package app.danmaku.span

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

object ClickableLinkMovementMethod : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        val result = super.onTouchEvent(widget, buffer, event)
        // Only ACTION_UP forwards, so one tap makes one performClick.
        if (widget != null && event != null && !result && event.action == MotionEvent.ACTION_UP) {
            widget.performClick()
        }
        return result
    }
}
