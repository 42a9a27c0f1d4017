/*
 * Provides process-wide status bar helpers. They decide whether the immersive mode applies, judged
 * from the SDK level and the manufacturer and model strings. They detect a vendor system through
 * getprop properties and cache the result both in memory and in SharedPreferences. Other helpers
 * compute the status bar height with density scaling and switch dark status bar icons through
 * reflection on vendor-specific fields. All state sits in this object: immersiveType,
 * isMiui/isMiuiChecked, statusBarHeight and lastDensityScale are filled on first use and reused
 * afterwards. isMiuiDevice checks memory first, then preferences, then system properties, and
 * checkMiui writes the preferences so later processes skip the getprop calls.
 */
package com.tencent.jaltalor.presentation.widget.immersive

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import app.util.DeviceUtils
import app.util.SinkLogger
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ImmersiveUtils {
    var TAG = "UploadImmersiveUtils"

    private val MIUI_VERSION_CODE_KEY = "ro.miui.ui.version.code"
    private val MIUI_VERSION_NAME_KEY = "ro.miui.ui.version.name"
    private val MIUI_STORAGE_KEY = "ro.miui.internal.storage"

    private val CHECK_SYSTEM_PREFS = "check_system"
    private val CHECK_MIUI_KEY = "check_miui_key"
    private val IS_MIUI_KEY = "is_miui_key"


    /**
     * -1 means not yet resolved; after the first call, resolveImmersiveType returns the cached
     * value.
     */
    var immersiveType = -1

    /**
     * Resolves and caches [immersiveType]: 1 when the immersive status bar is used, 0 otherwise.
     */
    fun resolveImmersiveType(): Int {
        if (immersiveType != -1) {
            return immersiveType
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            immersiveType = 0
            return immersiveType
        }
        // This exact model string is always treated as type 0.
        if (TextUtils.equals(Build.MODEL, "PH-1")) {
            immersiveType = 0
            return immersiveType
        }
        // Only the manufacturer is uppercased, so the "OPPO-3007" comparison is case-sensitive on
        // the model part.
        val brand = Build.MANUFACTURER.toUpperCase()
        val brandModel = brand + "-" + Build.MODEL
        // Because && binds tighter than ||, the first manufacturer substring always gives 0, and
        // the next two give 0 only below KITKAT_WATCH, which means API 19 since lower levels
        // already returned. The one exact manufacturer-model pair gives 0 too, and every other
        // device gives 1.
        immersiveType = if (brand.contains("BBK") || (brand.contains("VIVO") || brand.contains("OPPO")) && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH || brandModel == "OPPO-3007") {
            0
        } else {
            1
        }
        return immersiveType
    }

    var enabled = true

    var translucentFlag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS

    var displayMetrics: DisplayMetrics = DisplayMetrics()

    var density = 0f

    var shortSide = 0
    var longSide = 0

    var isSpecialDevice = false
    var isMiui = false
    var isMiuiChecked = false

    var statusBarHeight = 0
    var lastDensityScale = -1f

    var extraTag = ""

    /**
     * Flags two exact manufacturer-model pairs, compared case-insensitively; for them
     * resolveStatusBarHeight returns the raw resource value, even 0.
     */
    init {
        val brandModel = "${Build.MANUFACTURER}-${Build.MODEL}"
        if (brandModel.equals("smartisan-sm705", true)) {
            isSpecialDevice = true
        }
        if (brandModel.equals("Xiaomi-MI NOTE Pro", true)) {
            isSpecialDevice = true
        }
    }


    /**
     * getMethod throws instead of returning null, so the result is true only when Build declares a
     * public hasSmartBar method and false otherwise.
     */
    fun hasSmartBar(): Boolean {
        return try {
            val method = Build::class.java.getMethod("hasSmartBar")
            method != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Records both that the check ran and its result; commit() writes synchronously.
     */
    fun persistMiuiFlags(context: Context?) {
        if (context == null) {
            return
        }
        val appContext = context.applicationContext
        val prefs = appContext.getSharedPreferences(CHECK_SYSTEM_PREFS, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean(CHECK_MIUI_KEY, true)
        editor.putBoolean(IS_MIUI_KEY, isMiui)
        editor.commit()
    }

    fun isImmersiveSupported(context: Context?): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (isMiuiDevice(context) || hasSmartBar())
    }


    /**
     * A density of 0 means the values are unread, so only the first call fills them. shortSide and
     * longSide are ordered by size whatever the orientation at that call.
     */
    fun initDisplayMetrics(context: Context) {
        if (density == 0f) {
            val res = context.resources.displayMetrics
            density = res.density
            val width = res.widthPixels
            val height = res.heightPixels
            if (width < height) {
                shortSide = width
                longSide = height
            } else {
                longSide = width
                shortSide = height
            }
        }
    }


    /**
     * Looks in memory, then in preferences, and only then runs checkMiui, which launches
     * processes.
     */
    fun isMiuiDevice(context: Context?): Boolean {
        if (isMiuiChecked) {
            return isMiui
        }
        val prefFlag = readMiuiPrefFlag(context)
        if (prefFlag != -1) {
            isMiuiChecked = true
            isMiui = prefFlag == 1
            return isMiui
        }
        checkMiui(context)
        return isMiui
    }

    /**
     * Returns -1 when the context is null or no check was recorded, otherwise 1 or 0 from the
     * stored flag.
     */
    fun readMiuiPrefFlag(context: Context?): Int {
        var result = -1
        if (context != null) {
            val appContext = if (context is Application) context else context.applicationContext
            val prefs = appContext.getSharedPreferences(CHECK_SYSTEM_PREFS, Context.MODE_PRIVATE)
            if (prefs.getBoolean(CHECK_MIUI_KEY, false)) {
                result = if (prefs.getBoolean(IS_MIUI_KEY, false)) 1 else 0
            }
        }
        return result
    }

    fun checkMiui(context: Context?) {
        isMiuiChecked = true
        // Any of the three properties being non-empty marks the device; a null from
        // getSystemProperty counts as empty.
        isMiui = !TextUtils.isEmpty(getSystemProperty(MIUI_VERSION_CODE_KEY)) ||
                !TextUtils.isEmpty(getSystemProperty(MIUI_VERSION_NAME_KEY)) ||
                !TextUtils.isEmpty(getSystemProperty(MIUI_STORAGE_KEY))
        persistMiuiFlags(context)
    }

    fun resolveStatusBarHeight(context: Context): Int {
        // The scale is the stored displayMetrics density over the context density. On the first
        // call lastDensityScale is -1, so this is always true and the height is read.
        val densityChanged = Math.abs(lastDensityScale - displayMetrics.density / context.resources.displayMetrics.density) > 1e-8f
        if (densityChanged) {
            lastDensityScale = displayMetrics.density / context.resources.displayMetrics.density
        }
        // The cached height is reused only if it is non-zero and the scale has not moved.
        if (statusBarHeight != 0 && !densityChanged) {
            return statusBarHeight
        }
        val res = context.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        statusBarHeight = if (id > 0) res.getDimensionPixelSize(id) else 0
        // Special devices get the unscaled resource value. Other devices get 25 dp scaled when the
        // resource is missing, or the scaled pixel value rounded up.
        return if (isSpecialDevice) {
            statusBarHeight
        } else {
            if (statusBarHeight <= 0) {
                dpToPx(25f * (if (lastDensityScale > 0) lastDensityScale else 1f), context)
            } else {
                // Example: a resource height of 72 px with scale 1 gives ceil(72 + 0.5) = 73; a
                // scale of 0 or less falls back to 1.
                Math.ceil((statusBarHeight * (if (lastDensityScale > 0) lastDensityScale else 1f)).toDouble() + 0.5).toInt()
            }
        }
    }

    /**
     * Reads a system property through the getprop command.
     */
    private fun getSystemProperty(key: String): String? {
        var line: String? = null
        var input: BufferedReader? = null
        try {
            // Runs a separate process and reads only its first output line; the result stays null
            // if that fails.
            val p = Runtime.getRuntime().exec("getprop $key")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            line = input.readLine()
        } catch (ex: IOException) {
            SinkLogger.error(TAG, "SystemUtil.getSystemProperty error:" + ex.message)
        } finally {
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                    SinkLogger.error(TAG, "SystemUtil.getSystemProperty Exception while closing InputStream error:" + e.message)
                }
            }
        }
        return line
    }

    fun pxToDp(pixel: Float, context: Context): Int {
        // Divides by the density from DeviceUtils and rounds to the nearest integer.
        return Math.round(pixel / DeviceUtils.getDensity(context))
    }

    fun setViewAlpha(view: View?, alpha: Float) {
        if (view == null) {
            return
        }
        // Below API 11 there is no alpha property, so a zero-length AlphaAnimation with fillAfter
        // holds the alpha instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            view.alpha = alpha
        } else {
            val alphaAnimation = AlphaAnimation(alpha, alpha)
            alphaAnimation.duration = 0
            alphaAnimation.fillAfter = true
            view.startAnimation(alphaAnimation)
        }
    }

    fun dpToPx(dp: Float, context: Context): Int {
        // Example: 25 dp at density 2.75 gives round(68.75) = 69 px.
        return Math.round(dp * DeviceUtils.getDensity(context))
    }

    fun setStatusBarDarkMode(window: Window, isDarkMode: Boolean): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false
        }
        val context = window.context
        var result = false
        // The property-based vendor check takes precedence over hasSmartBar; false is returned
        // when neither applies or the reflective call fails.
        if (isMiuiDevice(context)) {
            result = setMiuiStatusBarDarkMode(window, isDarkMode)
        } else if (hasSmartBar()) {
            result = setMeizuStatusBarDarkIcon(window, isDarkMode)
        }
        return result
    }

    private fun setMiuiStatusBarDarkMode(window: Window?, darkmode: Boolean): Boolean {
        if (window != null) {
            val clazz = window.javaClass
            try {
                var darkModeFlag = 0
                // Reads the flag value reflectively. setExtraFlags takes a value and a mask, so
                // passing 0 with the mask clears only that flag.
                val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                darkModeFlag = field.getInt(layoutParams)
                val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                extraFlagField.invoke(window, if (darkmode) darkModeFlag else 0, darkModeFlag)
                return true
            } catch (e: Exception) {
            }
        }
        return false
    }

    private fun setMeizuStatusBarDarkIcon(window: Window?, dark: Boolean): Boolean {
        var result = false
        if (window != null) {
            try {
                var value = 0
                // Read-modify-write of the window attributes; assigning them back to
                // window.attributes applies the change.
                val lp = window.attributes
                val darkFlag = WindowManager.LayoutParams::class.java
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                val meizuFlags = WindowManager.LayoutParams::class.java
                        .getDeclaredField("meizuFlags")
                darkFlag.isAccessible = true
                meizuFlags.isAccessible = true
                val bit = darkFlag.getInt(null)
                val _value = meizuFlags.getInt(lp)
                // OR sets the dark-icon bit, and AND with its inverse clears only that bit,
                // leaving the other flags intact.
                value = if (dark) {
                    _value or bit
                } else {
                    _value and bit.inv()
                }
                meizuFlags.setInt(lp, value)
                window.attributes = lp
                result = true
            } catch (e: Exception) {
            }

        }
        return result
    }

    fun setFitsStatusBar(view: View, fits: Boolean) {
        view.fitsSystemWindows = fits
        val context = view.context
        // Replaces all padding: left, right and bottom become 0 and the top gets the status bar
        // height whatever the value of fits.
        view.setPadding(0, resolveStatusBarHeight(context), 0, 0)
    }
}
