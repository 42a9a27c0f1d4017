/*
 * Tracks the status bar color, background drawable and visibility for the window of an Activity or
 * Dialog. It passes them on to a lazily created AppVersionInfo only when
 * ImmersiveUtils.resolveImmersiveType() returns 1. apply() runs once per instance: it creates and
 * attaches the helper, then pushes the stored color if enabled. The setters always store values
 * but forward them only after the helper exists, so a color set before apply() reaches it in
 * apply(), while a drawable set before apply() is only stored.
 */
package com.tencent.jaltalor.presentation.widget.immersive

import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.Window
import app.util.SinkLogger

/**
 * 沉浸式状态栏的管理，可以通过flag控制是否启用
 * 当支持沉浸式状态栏的时候，就点的window的background来撑满
 */
class ImmersiveStatusBar {

    /**
     * Compared in setStatusBarColor to skip repeated values, and pushed to the helper by apply()
     * when enabled.
     */
    private var statusBarColor = 0
    private var backgroundDrawable: Drawable? = null

    /**
     * 设置沉浸式状态栏的api，说明到底哪些状态栏没有
     */
    private var statusBarHelper: AppVersionInfo? = null

    /**
     * 是否有被应用到window上
     */
    var isApplied: Boolean = false

    /**
     * When false, apply() attaches the helper without a color and setStatusBarColor ignores every
     * change.
     */
    var isEnabled = true

    /**
     * setFitsSystemWindows returns early when this is null.
     */
    private var window: Window? = null

    var isStatusBarVisible = true

    private var topOffset: Int = 0

    /**
     * The two constructors differ only in where the window comes from.
     */
    constructor(activity: Activity, enabled: Boolean, topOffset: Int) {
        this.isEnabled = true
        this.isStatusBarVisible = true
        window = activity.window
        this.isEnabled = enabled
        this.topOffset = topOffset
    }

    constructor(dialog: Dialog, enabled: Boolean, topOffset: Int) {
        this.isEnabled = true
        this.isStatusBarVisible = true
        window = dialog.window
        this.isEnabled = enabled
        this.topOffset = topOffset
    }

    /**
     * Builds the helper once, using the isEnabled value at that moment; later changes to isEnabled
     * are not passed to its constructor.
     */
    private fun ensureStatusBarHelper() {
        if (statusBarHelper == null) {
            statusBarHelper = AppVersionInfo(window!!, isEnabled)
        }
    }

    fun getColor(): Int {
        return statusBarColor
    }

    fun setColor(color: Int) {
        statusBarColor = color
    }

    fun getBackgroundDrawable(): Drawable? {
        return backgroundDrawable
    }

    fun setDrawableField(drawable: Drawable?) {
        backgroundDrawable = drawable
    }

    /**
     * 设置背景，以便状态栏缺失的时候做弥补
     */
    fun setBackgroundDrawable(drawable: Drawable?) {
        setDrawableField(drawable)

        // Forwarded only once apply() has created the helper on a type-1 device; before that the
        // drawable is only kept in the field.
        if (statusBarHelper != null && ImmersiveUtils.resolveImmersiveType() == 1) {
            statusBarHelper?.setBackgroundDrawable(drawable)
        }
    }

    fun getView(): View? {
        return statusBarHelper?.getStatusBarView()
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun apply() {
        // 如果已经apply，则不用再去设置
        if (isApplied) {
            return
        }
        // On type-0 devices no helper is created, so getView() returns null and later color or
        // visibility calls only update fields.
        if (ImmersiveUtils.resolveImmersiveType() == 1) {
            ensureStatusBarHelper()
            statusBarHelper?.attach(isEnabled)
            if (isEnabled) {
                statusBarHelper?.setStatusBarColor(statusBarColor)
            }
        }
        isStatusBarVisible = true
        isApplied = true
    }

    fun setTopOffset(offset: Int) {
        this.topOffset = offset
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun setFitsSystemWindows(fits: Boolean) {
        // Needs a window and a device that ImmersiveUtils reports as supported; fits is passed as
        // the dark-mode flag.
        if (window == null || !ImmersiveUtils.isImmersiveSupported(window?.context)) {
            return
        }
        ImmersiveUtils.setStatusBarDarkMode(window!!, fits)
    }

    fun updateStatusBarVisibility(isVisible: Boolean, alpha: Int) {
        SinkLogger.info("status", "setStatusBarVisible=$isVisible")
        isStatusBarVisible = isVisible
        // Does nothing to the window before apply() has created the helper.
        statusBarHelper?.setStatusBarVisible(isVisible, alpha)
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun setStatusBarColor(color: Int) {
        // A disabled instance does not even store the new color; an unchanged color skips the
        // helper call.
        if (!isEnabled || statusBarColor == color) {
            return
        }
        statusBarColor = color
        if (statusBarHelper != null && ImmersiveUtils.resolveImmersiveType() == 1) {
            statusBarHelper?.setStatusBarColor(color)
        }
    }

    fun updateWindow(activity: Activity) {
        // Only the helper is retargeted; the window field keeps the original window, so
        // setFitsSystemWindows still acts on that window.
        statusBarHelper?.updateWindow(activity.window)
    }
}
