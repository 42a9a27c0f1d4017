package app.danmaku.binding.layouts

import android.app.Application

/**
 * Both fields must be assigned before any read, or access throws.
 */
object AppHolder {
    lateinit var application: Application
    lateinit var danmakuBusiness: DanmakuBusiness
}
