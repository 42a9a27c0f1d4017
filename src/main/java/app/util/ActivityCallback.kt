/*
 * Declares one method per Activity lifecycle callback, plus onActivityResult with its request
 * code, result code and nullable Intent.
 */
package app.util

import android.content.Intent

/**
 * Activity生命周期
 */
interface ActivityCallback {
    fun onDestroy()

    fun onPause()

    fun onResume()

    fun onStart()

    fun onRestart()

    fun onStop()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
