/*
 * Lifecycle hooks with empty defaults, so implementers override only what they need.
 */
package app.gift.combo

interface BaseGiftModule {
    fun onCreate() {}
    fun onResume() {}
    fun onPause() {}
    fun onDestroy() {}
}
