/*
 * Holds the log tag shared by content switch logging.
 */
package app.data.repository

object ContentSwitchConstants {
    const val TAG = "ContentSwitchRepository"
}
