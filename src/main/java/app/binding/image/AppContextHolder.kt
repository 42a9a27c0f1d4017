/*
 * Holds one process-wide Context and keeps an Application rather than an Activity; init must run
 * before ctx is read, since the lateinit property throws if read first.
 */
package app.binding.image

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import kotlin.jvm.JvmStatic

@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    lateinit var ctx: Context

    //调用的时候确定传进来的Context是Application
    @JvmStatic
    fun init(context: Context) {
        // An Activity is swapped for its Application so that ctx does not hold the Activity.
        if (context is Activity) {
            ctx = context.application
        } else {
            ctx = context
        }
    }
}
