/*
 * Wraps Android location access for the app in three ways. It reads last-known fixes from the GPS
 * and network providers. It walks the user through permission, GPS-switch and upload-switch
 * dialogs. It periodically reports the anchor's coordinates to the server. The dialog chain runs
 * checkLocationPermission, then checkOpenGPS, then promptUploadLocationSwitch, and the listeners
 * on each dialog's buttons request permissions or open settings screens. The reporting loop is an
 * RxJava interval held in this singleton's subscription field: on every tick, if the persisted
 * upload flag is on, it registers a location listener once, reads getLastLocation and sends the
 * coordinates, and a differing server gap restarts the loop at a new period. Gap, listener,
 * subscription and first-fix flag are shared object state, so restartUpdateAnchorLocation resets
 * them before stopping and starting the loop.
 */
package com.tencent.liveassistant.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.media.LiveLog
import app.util.rx.SchedulerProvider
import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.R
import com.tencent.liveassistant.activity.SettingsActivity
import com.tencent.liveassistant.network.UpdateAnchorLocation
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SUpdateAnchorLocationRsp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import app.util.EmptyUtil

object LocationHelper {
    private const val TAG: String = "LocationUtil"

    var haveBeenSetLBS: Boolean = false //是否设置过账号LBS信息

    /**
     * Reporting period in seconds: the interval uses it with TimeUnit.SECONDS, and
     * setLocationChangeListener multiplies it into milliseconds, so 5 gives a minTime of 5000 ms.
     */
    private val defaultUpdateLocationGap = 5 //默认间隔时间
    /**
     * Current period, replaced only by positive server values that differ from it, and put back to
     * the default by restartUpdateAnchorLocation.
     */
    private var serverUpdateAnchorLocationGap = defaultUpdateLocationGap
    /**
     * Becomes true once a fix has been sent; until then getLastLocation and the listener log
     * coordinates, afterwards they stay quiet.
     */
    private var haveGetLocation = false //是否已经拿到过地址，仅供注入日志时使用

    /**
     * Handle of the running interval; non-null means a loop is active, and
     * stopUpdateAnchorLocation uses it as the guard for removing the listener too.
     */
    private var subscription: Disposable? = null
    /**
     * Registered listener or null; the null check in setLocationChangeListener keeps each tick
     * from registering another one.
     */
    private var locationListener: LocationListener? = null

    /**
     * Returns the network provider's cached fix without asking for a new one; null when coarse
     * permission is denied, the provider is off, or nothing is cached.
     */
    fun getNetWorkLocation(context: Context): Location? {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }

        var location: Location? = null
        val bestProvider: String = LocationManager.NETWORK_PROVIDER
        // The cache is read only while the provider is switched on; otherwise null comes back.
        if (locationManager.isProviderEnabled(bestProvider)) {
            location = locationManager.getLastKnownLocation(bestProvider)

        }
        return location
    }

    //是否有精确定位权限
    fun isHaveGPSPermission(context: Context): Boolean {
        // Below API 23 permissions are granted at install time, so the check short-circuits to
        // true there.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    //gps是否打开
    fun isOpenGPS(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider counts, so a device with network location on but GPS off reads as
        // closed.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Same flow as getNetWorkLocation, but gated on fine permission and reading the GPS provider's
     * cache.
     */
    fun getGPSLocation(context: Context): Location? {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        var location: Location? = null
        val bestProvider: String = LocationManager.GPS_PROVIDER
        if (locationManager.isProviderEnabled(bestProvider)) {
            location = locationManager.getLastKnownLocation(bestProvider)
        }
        return location
    }


    /**
     * Opens the system location-source screen for result under requestCode; if no activity handles
     * it, tries the accessibility settings screen, and if that fails too, shows a toast.
     */
    fun gotoLocationSourceSetting(
        activity: Activity,
        requestCode: Int
    ) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (ex: ActivityNotFoundException) {
            LiveLog.info(
                "location",
                ex,
                " gotoLocationSourceSetting ActivityNotFoundException 1"
            )

            // Second attempt, reached only after the first intent threw ActivityNotFoundException.
            try {
                val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivityForResult(intent, requestCode)
            } catch (ex: ActivityNotFoundException) {
                LiveLog.info(
                    "location",
                    ex,
                    " gotoLocationSourceSetting ActivityNotFoundException 2"
                )

                // The toast uses the application context and is the last resort when neither
                // settings intent resolves.
                Toast.makeText(
                    activity.applicationContext,
                    R.string.permission_go_to_setting_fail,
                    Toast.LENGTH_LONG
                ).show()
            }
        }

    }

    /**
     * Positive button of the permission dialog; asks for fine and coarse together, and the answer
     * arrives in the activity's permission-result callback with requestCode.
     */
    private class PermissionRequestClickListener(
        private val activity: Activity,
        private val requestCode: Int
    ) : DialogInterface.OnClickListener {
        override fun onClick(
            dialog: DialogInterface?,
            which: Int
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                requestCode
            )
        }
    }

    /**
     * Negative button of the permission dialog; forwards to the optional callback, and a null
     * callback makes the click a no-op.
     */
    private class CancelClickListener(private val onCancel: OnCancelListener?) :
        DialogInterface.OnClickListener {
        override fun onClick(
            dialog: DialogInterface?,
            which: Int
        ) {
            onCancel?.onCancel()
        }
    }


    /**
     * Positive button of the GPS dialog, opening location settings with the caller's request code.
     */
    private class GpsSettingClickListener(
        private val activity: Activity,
        private val requestCode: Int
    ) : DialogInterface.OnClickListener {
        override fun onClick(
            dialog: DialogInterface?,
            which: Int
        ) {
            LocationHelper.gotoLocationSourceSetting(activity, requestCode)
        }
    }

    /**
     * Negative button of the GPS dialog, with the same null-tolerant forwarding as
     * CancelClickListener.
     */
    private class GpsCancelClickListener(private val onCancel: OnCancelListener?) :
        DialogInterface.OnClickListener {
        override fun onClick(
            dialog: DialogInterface?,
            which: Int
        ) {
            onCancel?.onCancel()
        }
    }

    /**
     * Positive button of the upload-switch prompt; starts SettingsActivity, which
     * promptUploadLocationSwitch excludes from showing the prompt.
     */
    private class AppSettingClickListener(val activity: Activity) :
        DialogInterface.OnClickListener {
        override fun onClick(
            dialog: DialogInterface?,
            which: Int
        ) {
            activity.startActivity(
                Intent(
                    activity,
                    SettingsActivity::class.java
                )
            )
        }
    }

    /**
     * Negative button of the upload-switch prompt, so cancelling there triggers no callback.
     */
    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(
            dialog: DialogInterface?,
            which: Int
        ) {
        }
    }


    /*
    检查gps权限
     */
    fun checkLocationPermission(
        activity: Activity,
        requestPermissionCode: Int,
        startActivityCode: Int
    ) {
        // Delegates with no cancel callback, so declining the dialogs notifies nobody.
        checkLocationPermission(
            activity,
            requestPermissionCode,
            startActivityCode,
            null
        )
    }

    /*
   检查gps权限
    */
    fun checkLocationPermission(
        activity: Activity,
        requestPermissionCode: Int,
        startActivityCode: Int,
        onCancel: OnCancelListener?
    ) {
        val context = activity.applicationContext
        var haveLocationPermission = true
        // Permission counts as missing only on API 23+ when both fine and coarse are denied, so
        // holding coarse alone skips the dialog and goes on to the GPS check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(
                context, android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != android.content.pm.PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != android.content.pm.PackageManager.PERMISSION_GRANTED)
        ) {
            haveLocationPermission = false
        }
        LiveLog.info(TAG, "tryRequestLocationPermission haveLocationPermission = $haveLocationPermission")

        if (haveLocationPermission.not()) {
            DialogUtil.createIntButtonDialog(
                activity,
                activity.getString(R.string.location_setting_tips_title),
                activity.getString(R.string.location_setting_tips_open_permission),
                R.string.cancel,
                R.string.location_setting_tips_ok,
                PermissionRequestClickListener(activity, requestPermissionCode),
                CancelClickListener(onCancel)
            ).show()
        } else {
            // Passes true so a GPS-off state shows the dialog; startActivityCode becomes the
            // request code of the settings screen.
            checkOpenGPS(activity, true, startActivityCode, onCancel)
        }
    }

    /**
     * Delegates with no cancel callback.
     */
    fun checkOpenGPS(activity: Activity, shouJumpSetting: Boolean, requestCode: Int) {
        checkOpenGPS(activity, shouJumpSetting, requestCode, null)
    }

    /*
   检查gps开关
    */
    fun checkOpenGPS(
        activity: Activity,
        shouJumpSetting: Boolean,
        requestCode: Int,
        onCancel: OnCancelListener?
    ) {
        val context = activity.applicationContext
        val haveOpenGPS = isOpenGPS(context)
        LiveLog.info(TAG, "checkOpenGPS haveOpenGPS = $haveOpenGPS,shouJumpSetting=$shouJumpSetting")
        // With GPS off and shouJumpSetting false, the method returns silently: no dialog and no
        // callback.
        if (haveOpenGPS.not()) {
            if (shouJumpSetting.not()) {
                return
            }
            DialogUtil.createIntButtonDialog(
                activity,
                activity.getString(R.string.location_setting_tips_title),
                activity.getString(R.string.location_setting_tips_open_swtich_button_gps),
                R.string.cancel,
                R.string.location_setting_tips_ok,
                GpsSettingClickListener(activity, requestCode),
                GpsCancelClickListener(onCancel)
            ).show()
        } else {
            // With GPS on, the optional callback runs first, then the upload-switch prompt is
            // considered.
            onCancel?.onCancel()
            promptUploadLocationSwitch(activity)
        }
    }

    fun promptUploadLocationSwitch(activity: Activity) {
        // Prompts only when the persisted upload flag is off and the caller is not
        // SettingsActivity itself.
        if (isUploadLocationOn().not() && activity is SettingsActivity == false) {//提示打开位置同步
            DialogUtil.createIntButtonDialog(
                activity,
                activity.getString(R.string.location_setting_tips_title),
                activity.getString(R.string.location_setting_tips_open_switch_button_app_setting),
                R.string.cancel,
                R.string.location_setting_tips_ok,
                AppSettingClickListener(activity),
                LocationHelper.NoOpClickListener
            ).show()
        }
    }

    /**
     * Callback fired by the cancel buttons of the permission and GPS dialogs, and by checkOpenGPS
     * when GPS is already on.
     */
    interface OnCancelListener {
        fun onCancel()
    }

    /**
     * Prefers the GPS cache and falls back to the network cache, using the application context so
     * the interval consumer can call it without an activity. Example: GPS returns null and network
     * has a fix, so provide becomes the network provider name.
     */
    fun getLastLocation(): Location? {
        val context = LiveAssistantApplication.getInstance().applicationContext
        var location: Location? = getGPSLocation(context)

        // Provider label, used only in the log line below.
        var provide: String = ""
        if (location == null) {
            location = getNetWorkLocation(LiveAssistantApplication.getInstance().applicationContext)
            provide = LocationManager.NETWORK_PROVIDER
        } else {
            provide = LocationManager.GPS_PROVIDER
        }
        // Coordinates are logged only until haveGetLocation is set by the first report.
        if (location != null && haveGetLocation.not()) {
            LiveLog.debug(
                TAG, "getLastLocation  ${"provide = $provide " +
                        ",[latitude,longitude] = [ %s,%s ]".format(
                            location.latitude,
                            location.longitude
                        )}"
            )
        }
        return location
    }

    /**
     * Logs provider events and fixes but stores nothing; the loop reads positions through
     * getLastLocation instead.
     */
    private class LocationListenerImpl : LocationListener {
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
            LiveLog.debug(TAG, "LocationListener onStatusChanged provider = $provider, status = $status")
        }

        override fun onProviderEnabled(provider: String) {
            LiveLog.debug(TAG, "LocationListener onProviderEnabled $provider")
        }

        override fun onProviderDisabled(provider: String) {
            LiveLog.debug(TAG, "LocationListener onProviderDisabled $provider")
        }

        override fun onLocationChanged(location: Location) {
            if (haveGetLocation.not()) {
                LiveLog.debug(
                    TAG,
                    "LocationListener onLocationChanged：  ${"[latitude,longitude] = [ %s,%s ]".format(
                        location.latitude,
                        location.longitude
                    )}"
                )
            }
        }
    }


    /**
     * Registers the shared listener at most once per stop/start cycle; on API 23+ it returns
     * without registering when fine and coarse are both denied.
     */
    private fun setLocationChangeListener() {
        val context = LiveAssistantApplication.getInstance().applicationContext
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) != android.content.pm.PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ) != android.content.pm.PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
        }

        // Because of this guard, a new gap only reaches minTime after removeLocationChangeListener
        // has cleared the field.
        if (locationListener == null) {
            locationListener = LocationListenerImpl()
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // Example: gap 5 gives 5000 ms, and a server gap of 30 gives 30000 ms on the next
            // registration.
            val minTime: Long = serverUpdateAnchorLocationGap * 1000L
            // Updates are also held back until the device moves at least 100 meters.
            val minDistance: Float = 100f

            LiveLog.debug(TAG, "requestLocationUpdates minTime =  $minTime , minDistance = $minDistance")
            // GPS updates need fine permission; the network request below is made whenever the
            // permission guard above passed.
            if (isHaveGPSPermission(context)) {
                locationManager
                    .requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        minTime,
                        minDistance,
                        locationListener
                    )
            }
            locationManager
                .requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    minTime,
                    minDistance,
                    locationListener
                )
        }
    }

    /**
     * Unregisters and clears the field, so the next setLocationChangeListener registers again with
     * the current gap.
     */
    private fun removeLocationChangeListener() {
        if (locationListener != null) {
            val context = LiveAssistantApplication.getInstance().applicationContext
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.removeUpdates(locationListener)
            locationListener = null
            LiveLog.info(TAG, "removeLocationChangeListener removeUpdates")
        }
    }


    /**
     * Stores "versionName_versionNumber" so isCurrentVersionHaveCheckPermission can tell whether
     * this build has already run the check.
     */
    fun saveCheckLocationVersion() {
        val key = "sp_app_local_param_key_check_location_version"
        SpUtil.putString(
            "sp_app_local_param_name",
            key,
            "${AppEnvConstants.APP_VERSION_NAME}_${AppEnvConstants.APP_VERSION_NUMBER}"
        )
    }

    /**
     * Persists the switch that isUploadLocationOn reads on every tick.
     */
    fun setUploadLocation(value: Boolean) {
        return SpUtil.putBoolean(
            "sp_app_local_param_name",
            "sp_app_local_param_key_upload_location",
            value
        )
    }


    /**
     * True only when a stored string exists, is non-empty and equals the current build string; for
     * example, stored 2.0_10 against current 2.1_11 gives false.
     */
    fun isCurrentVersionHaveCheckPermission(): Boolean {
        val key = "sp_app_local_param_key_check_location_version"

        val currentVersion = "${AppEnvConstants.APP_VERSION_NAME}_${AppEnvConstants.APP_VERSION_NUMBER}"
        val haveCheckLocationVersion = SpUtil.getString(
            "sp_app_local_param_name",
            key,
            null
        )
        return EmptyUtil.isEmpty(haveCheckLocationVersion).not() && haveCheckLocationVersion == currentVersion
    }

    /**
     * Defaults to true, so uploading is on until setUploadLocation(false) is stored.
     */
    fun isUploadLocationOn(): Boolean {
        return SpUtil.getBoolean(
            "sp_app_local_param_name",
            "sp_app_local_param_key_upload_location",
            true
        )
    }


    /*
    上报锚点位置信息
     */
    fun restartUpdateAnchorLocation(initialDelay: Long, subscriptions: CompositeDisposable) {
        // Flags are reset before stopping and starting; otherwise a gap raised by the server would
        // carry into the new loop.
        haveGetLocation = false
        serverUpdateAnchorLocationGap = defaultUpdateLocationGap
        stopUpdateAnchorLocation()
        intervalUpdateAnchorLocation(initialDelay, subscriptions)
    }

    fun stopUpdateAnchorLocation() {
        // Does nothing when no loop is running; the listener is removed only together with a live
        // subscription.
        subscription?.let {
            it.dispose()
            subscription = null
            removeLocationChangeListener()
            LiveLog.info(TAG, "stopUpdateAnchorLocation")
        }
    }

    /**
     * 间间隔轮询上报坐标信息
     */
    @SuppressLint("MissingPermission")
    fun intervalUpdateAnchorLocation(
        initialDelay: Long,
        subscriptions: CompositeDisposable
    ) {
        LiveLog.info(TAG, "intervalUpdateAnchorLocation initialDelay = $initialDelay ,mServerUpdateAnchorLocationGap=$serverUpdateAnchorLocationGap")
        // Emits first after initialDelay seconds, then every gap seconds, on the background
        // scheduler; the consumer runs on the main thread.
        subscription =
            Observable.interval(initialDelay, serverUpdateAnchorLocationGap.toLong(), TimeUnit.SECONDS, SchedulerProvider.backgroundScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<Long> {
                        // When the upload flag is off, the tick sends nothing.
                        if (isUploadLocationOn()) {
                            LocationHelper.setLocationChangeListener()

                            val getLocation = LocationHelper.getLastLocation()
                            getLocation?.let { location ->
                                val longitude = location.longitude
                                val latitude = location.latitude
                                // Set before the request completes, so coordinate logging stops
                                // once a send is attempted, whatever its outcome.
                                haveGetLocation = true

                                UpdateAnchorLocation(
                                    longitude.toString(),
                                    latitude.toString()
                                )
                                    .execute().subscribe(object : Consumer<SUpdateAnchorLocationRsp> {
                                    override fun accept(rsp: SUpdateAnchorLocationRsp) {
                                        // Server-proposed period in seconds.
                                        val serverSetUpdateLocationGap: Int = rsp.grap
                                        // Example: with the current gap at 5, a reply of 30
                                        // restarts the loop at 30; a reply of 0 or 5 leaves it
                                        // unchanged.
                                        if (serverSetUpdateLocationGap > 0 && serverSetUpdateLocationGap != serverUpdateAnchorLocationGap) {
                                            serverUpdateAnchorLocationGap = rsp.grap
                                            LiveLog.debug(
                                                TAG, "intervalUpdateAnchorLocation change gap to " +
                                                        "mServerUpdateAnchorLocationGap = $serverUpdateAnchorLocationGap"
                                            )

                                            // Disposes the running interval from inside its own
                                            // callback and drops the listener, so the next tick
                                            // registers with the new minTime.
                                            stopUpdateAnchorLocation()
                                            // The initial delay equals the new gap, so the next
                                            // report comes a full period later, for example 30
                                            // seconds.
                                            intervalUpdateAnchorLocation(
                                                serverUpdateAnchorLocationGap.toLong(),
                                                subscriptions
                                            )
                                        }
                                    }
                                }, UpdateErrorConsumer)
                            }
                        }


                    }, IntervalErrorConsumer
                )

        // Added to the caller's composite, so clearing or disposing that composite also ends the
        // loop.
        subscription?.let {
            subscriptions.add(it)
        }

    }

    /**
     * Failure of a single report request; it is only logged, and the interval keeps ticking
     * because the request is a separate subscription.
     */
    private object UpdateErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            LiveLog.warn(TAG, "intervalUpdateAnchorLocation fail A:", throwable)
        }
    }

    /**
     * Errors reaching the interval subscriber end that stream under RxJava rules, so no further
     * ticks arrive until the loop is started again.
     */
    private object IntervalErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            LiveLog.warn(TAG, "intervalUpdateAnchorLocation fail B:", throwable)
        }
    }
}
