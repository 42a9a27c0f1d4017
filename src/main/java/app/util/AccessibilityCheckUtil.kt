/*
 * Decides whether a spoken-feedback accessibility service, such as a screen reader, is actually
 * on. isAccessibilityEnabled requires the system AccessibilityManager to report enabled, then asks
 * isScreenReaderActive. That method finds installed services declaring the spoken feedback
 * category. On API 26 and up, each one is looked up by package/class name in the secure setting of
 * enabled accessibility services through isServiceEnabled. Below that, a match only needs some
 * running service from the same package. Any exception in the public check yields false.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.view.accessibility.AccessibilityManager

class AccessibilityCheckUtil {
    companion object {
        const val TAG = "AccessibilityCheckUtil"

        /**
         * 判断无障碍功能是否开启
         * @param context 上下文
         * @return 无障碍开启状态，true 为开启，false 为关闭
         */
        @JvmStatic
        fun isAccessibilityEnabled(context: Context): Boolean {
            return try {
                // The logged cost is thread CPU time from currentThreadTimeMillis, not wall-clock
                // time.
                val time = SystemClock.currentThreadTimeMillis()
                val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE)
                var enable = false
                if (am is AccessibilityManager) {
                    // The && short-circuits, so the package query runs only when the manager
                    // reports accessibility enabled.
                    enable = am.isEnabled && isScreenReaderActive(context)
                }
                SinkLogger.info("jdoe", " result: $enable cost time ${SystemClock.currentThreadTimeMillis() - time}")
                enable
            } catch (e: Exception) {
                false
            }
        }

        /**
         * 判断某个服务是否开启
         *
         * @param context     上下文
         * @param serviceName ComponentName.flattenToString()
         */
        @JvmStatic
        private fun isServiceEnabled(context: Context, serviceName: String): Boolean {
            // The setting holds colon-separated component names, and both sides are lower-cased
            // before comparing. For example, with "p/p.A:q/q.B", a serviceName of "Q/Q.B" matches.
            // A null setting returns false.
            val mStringColonSplitter = TextUtils.SimpleStringSplitter(':')
            val applicationContext = context.applicationContext
            val settingValue = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue)
                while (mStringColonSplitter.hasNext()) {
                    val componentNameString = mStringColonSplitter.next()
                    if (componentNameString.toLowerCase() == serviceName.toLowerCase())
                        return true
                }
            }
            return false

        }

        /**
         * 是否有读取屏幕内容的服务
         *
         * @param context 上下文
         */
        @JvmStatic
        private fun isScreenReaderActive(context: Context): Boolean {
            val serviceList: List<ResolveInfo>?
            val intent = Intent(android.accessibilityservice.AccessibilityService.SERVICE_INTERFACE)
            intent.addCategory("android.accessibilityservice.category.FEEDBACK_SPOKEN")
            val packageManager = context.packageManager
            serviceList = packageManager.queryIntentServices(intent, 0)
            // With no installed spoken-feedback service nothing can be active, so the enabled
            // checks are skipped.
            if (serviceList == null || serviceList.isEmpty()) {
                return false
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                for (info in serviceList) {
                    // Builds a package/class string from the resolved service, using its full
                    // class name, to compare with each setting entry.
                    val flattenToString = info.serviceInfo.packageName + "/" + info.serviceInfo.name
                    val enableService = isServiceEnabled(context, flattenToString)
                    if (enableService) {
                        SinkLogger.info("AccessibilityCheckUtil", "version > 26, isScreenReaderActive true")
                        return true
                    }
                }
            } else {
                val runningServices = ArrayList<String>()
                val am = context.getSystemService(Context.ACTIVITY_SERVICE)
                if (am is ActivityManager) {
                    // Integer.MAX_VALUE puts no practical cap on how many running services are
                    // returned. Only their package names are kept, so any running service from a
                    // screen reader's package counts as a match.
                    for (service in am.getRunningServices(Integer.MAX_VALUE)) {
                        runningServices.add(service.service.packageName)
                    }
                }
                for (info in serviceList) {
                    if (runningServices.contains(info.serviceInfo.packageName)) {
                        SinkLogger.info("AccessibilityCheckUtil", "version < 26, isScreenReaderActive true")
                        return true
                    }
                }
            }
            return false
        }
    }
}
