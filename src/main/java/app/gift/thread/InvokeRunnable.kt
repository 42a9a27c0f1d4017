/*
 * Wraps a Kotlin lambda as a Runnable so a Handler can post it.
 */
package app.gift.thread

internal class InvokeRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action.invoke()
    }
}
