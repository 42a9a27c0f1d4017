/*
 * Holds streaming, encoding, audio and network-threshold settings with built-in defaults, as a
 * DbEntity that is also Serializable. Per-device flags (main profile, RS screen capture, USB
 * mirror high/low k) are derived by matching the string "Build.BRAND-Build.MODEL" against allow or
 * deny lists. Those lists are marked @DbIgnore, so the check methods give useful results only
 * after the lists have been filled. The V3 quality presets exist twice: as JSON strings, which the
 * field comments say are stored in the table, and as parsed lists, which are @DbIgnore.
 * initialListAfterDBLoad or initialListAfterWebDataLoad must run before findCameraPDes can find
 * anything.
 */
package com.tencent.liveassistant.data

import android.os.Build
import app.media.LiveLog
import app.util.EmptyUtil
import com.google.gson.Gson
import com.google.gson.annotations.JsonAdapter
import com.google.gson.reflect.TypeToken
import com.tencent.liveassistant.util.JsonStringAdapter
import com.tencent.qgame.component.db.DbEntity
import com.tencent.qgame.component.db.DbIgnore
import java.io.Serializable

class ModelConfigInfo : DbEntity(), Serializable {

    companion object {

        /**
         * Maps a 16:9 frame height to its width, for example 720 gives 1280 and 1080 gives 1920.
         * Any other height, including the 0 fallback of getResolutionByLevel, gives 0, so callers
         * must treat 0 as "unknown".
         */
        @JvmStatic
        fun getWidth(height: Int): Int {
            return when(height) {
                270 -> 480
                360 -> 640
                540 -> 960
                720 -> 1280
                1080 -> 1920
                else -> 0
            }
        }

        fun getResolutionByLevel(level: Int): Int {
            return when (level) {
                0 -> {
                    270
                }
                1 -> {
                    360
                }
                2 -> {
                    540
                }
                3 -> {
                    720
                }
                else -> {
                    0
                }
            }
        }
    }

    var grantCheck: Boolean = false

    @JvmField
    var accessibilityCheckType: Int = 0

    @JvmField
    var netSpeedTestCnt: Int = 0


    // 黑名单
    @DbIgnore
    var rsBlackList: List<String>? = null
    // 白名单
    @DbIgnore
    var rsWhiteList: List<String>? = null
    // true : 采用白名单，false : 采用黑名单
    @DbIgnore
    var useRSWhiteList = true

    // 是否支持rs录屏
    @JvmField
    var enableRSScreenCapture: Boolean = false


    /**
     * Entries must be "BRAND-MODEL" strings to match in checkMainProfile. Only one of the two
     * lists is consulted, chosen by useMpWhiteList.
     */
    @DbIgnore
    var mpBlackList: List<String>? = null
    @DbIgnore
    var mpWhiteList: List<String>? = null
    // true : 采用白名单，false : 采用黑名单
    @DbIgnore
    var useMpWhiteList = true
    // 是否启用main profile
    @JvmField
    var enableMainProfile: Boolean = false


    // 录屏是否自动旋转
    @JvmField
    var screenCaptureAutoRotate: Boolean = false

    // 录屏是否开启vbr编码
    var enableVBR: Boolean = false

    // 录屏是否使用main_profile编码
    @JvmField
    var enableMainProfilePC: Boolean = false

    // pc端通信是否尝试反连
    @DbIgnore
    @JvmField
    var couldReverseConnect: Boolean = false


    // 硬编码编码输入色彩格式
    @JvmField
    var encodeInputColorFormat: Int = 0

    var cacheSizeThreshold: Int = 0

    /**
     * 硬件加速
     */
    @JvmField
    var hardwareAcceleration: Boolean = true

    /*
     * 分析信道状况
     */
    @JvmField
    var fpsThreshold: Int = 10// 20帧时实际帧率低于多少fps为网络不好

    @JvmField
    var speedThreshold: Int = 10 //上行速率低于多少k/s为网络不好

    @JvmField
    var cpuThreshold: Int = 95 //cpu占用

    /*
     * 检测网络拥塞状态相隔时间，单位ms
     */
    @JvmField
    var changeInterval: Long = 5000

    @JvmField
    var signalWarnCacheSize = 3

    @JvmField
    var signalRedCacheSize = 11

    @JvmField
    var signalWarnSpeed = 5

    @JvmField
    var signalRedSpeed = 11


    /*
     *  LiveSDK配置
     */
    @JvmField
    var liveFrameRate: Int = 20;

    @JvmField
    var liveFrameRatePoor: Int = 14;

    @JvmField
    var liveFrameRateNormal: Int = 18;

    /**
     * This is a height, not a width. With getWidth, the default 720 becomes a 1280x720 frame.
     */
    @JvmField
    var liveResolution: Int = 720;

    /**
     * video-rate 单位kbps
     */
    @JvmField
    var liveVideoRate: Int = 1250;

    /**
     * 单播动态码率最大值
     */
    @JvmField
    var liveAutoVideoRateMax: Int = 1000;

    /**
     * 单播动态码率最小值
     */
    @JvmField
    var liveAutoVideoRateMin: Int = 500;

    /**
     * 单播动态码率初始值
     */
    @JvmField
    var liveAutoVideoRate: Int = 700;

    var liveBppFactor:  Float = 1.0f

    var liveAudioMimeType = "audio/raw"

    @JvmField
    var localAudioMimeType = "audio/mp4a-latm"

    @JvmField
    var localVideoMimeType = "video/avc"

    var projectionPixelFormat: Int = 1

    /**
     * 录屏编码初始GOP，单位秒
     */
    @JvmField
    var liveGOP: Int = 3

    /**
     * 录屏采用摄像头采集模式的编码初始GOP，单位秒
     */
    @JvmField
    var liveCameraGOP: Int = 3

    /**
     * 录屏是否开启动态码率方案
     */
    var liveDynamicBpp: Boolean = true

    /**
     * 录屏使用GOP
     */
    @JvmField
    var useGOP: Int = 3

    @JvmField
    var localResolution: Int = 720;

    @JvmField
    var localFrameRate: Int = 20;

    @JvmField
    var localBppFactor:  Float = 0.25f

    @JvmField
    var localGOP: Int = 5

    @JvmField
    var soundAACProfile = 2

    @JvmField
    var soundBitRate = 64000

    @JvmField
    var soundChannelCount = 1

    @JvmField
    var soundChannelMask = 0x10

    @JvmField
    var soundFramesPerBuffer = 25

    @JvmField
    var soundSampleRate = 44100

    @JvmField
    var soundSamplesPerFrame = 1024

    /*
     * 版本信息
     */
    @JvmField
    var version: Int = 0

    /*
     * 质量级别（v3版），默认清晰度配置Id
     */
    @JvmField
    var defaultDesId: Int = 2

    /**
     * 摄像头的清晰度配置V3
     */
    @DbIgnore
    @JvmField
    var liveVideoRateCtCameraDesListV3: List<LiveVideoRateCtDes> = ArrayList()

    /**
     * 摄像头的清晰度配置V3 json字符串 存放于表中
     */
    @JsonAdapter(JsonStringAdapter::class)
    var liveVideoRateCtDesCameraStrV3: String = "\n" +
            "     [{\n" +
            "     \t\"des\": \"流畅\",\n" +
            "     \t\"detail\": \"（上行速率需大于500Kb/s）\",\n" +
            "     \t\"fr\": 20,\n" +
            "     \t\"id\": 1,\n" +
            "     \t\"res\": 360,\n" +
            "     \t\"strategy\": 2,\n" +
            "     \t\"vr\": 600,\n" +
            "     \t\"vrmax\": 800,\n" +
            "     \t\"vrmin\": 501,\n" +
            "     \t\"vrn\": 600\n" +
            "     }, {\n" +
            "     \t\"des\": \"高清\",\n" +
            "     \t\"detail\": \"（上行速率需大于800Kb/s）\",\n" +
            "     \t\"fr\": 20,\n" +
            "     \t\"id\": 2,\n" +
            "     \t\"res\": 540,\n" +
            "     \t\"strategy\": 2,\n" +
            "     \t\"vr\": 1000,\n" +
            "     \t\"vrmax\": 1400,\n" +
            "     \t\"vrmin\": 800,\n" +
            "     \t\"vrn\": 1000\n" +
            "     }, {\n" +
            "     \t\"des\": \"超清\",\n" +
            "     \t\"detail\": \"（上行速率需大于1400Kb/s）\",\n" +
            "     \t\"fr\": 20,\n" +
            "     \t\"id\": 3,\n" +
            "     \t\"res\": 720,\n" +
            "     \t\"strategy\": 2,\n" +
            "     \t\"vr\": 1600,\n" +
            "     \t\"vrmax\": 2000,\n" +
            "     \t\"vrmin\": 1400,\n" +
            "     \t\"vrn\": 1600\n" +
            "     }, {\n" +
            "     \t\"des\": \"蓝光4M\",\n" +
            "     \t\"detail\": \"（上行速率需大于4000Kb/s）\",\n" +
            "     \t\"fr\": 20,\n" +
            "     \t\"id\": 5,\n" +
            "     \t\"res\": 1080,\n" +
            "     \t\"strategy\": 2,\n" +
            "     \t\"vr\": 3600,\n" +
            "     \t\"vrmax\": 4000,\n" +
            "     \t\"vrmin\": 3000,\n" +
            "     \t\"vrn\": 3600\n" +
            "     }]\n "


    /*
     * 质量级别（v3版），录屏的默认清晰度配置Id
     */
    @JvmField
    var defaultDesScreenId: Int = 3

    /**
     * 录屏清晰度配置V3
     */
    @DbIgnore
    @JvmField
    var liveVideoRateCtDesScreenListV3: List<LiveVideoRateCtDes> = ArrayList()

    /**
     * 录屏清晰度配置V3 json字符串  存放于表中
     */
    @JsonAdapter(JsonStringAdapter::class)
    var liveVideoRateCtDesScreenStrV3: String = " \n" +
            "        [{\n" +
            "        \"des\": \"高清\",\n" +
            "        \"detail\": \"（上行速率需大于800Kb/s）\",\n" +
            "        \"fr\": 20,\n" +
            "        \"id\": 2,\n" +
            "        \"res\": 540,\n" +
            "        \"strategy\": 2,\n" +
            "        \"vr\": 1000,\n" +
            "        \"vrmax\": 1500,\n" +
            "        \"vrmin\": 800,\n" +
            "        \"vrn\": 1000\n" +
            "    }, {\n" +
            "        \"des\": \"超清\",\n" +
            "        \"detail\": \"（上行速率需大于1500Kb/s）\",\n" +
            "        \"fr\": 20,\n" +
            "        \"id\": 3,\n" +
            "        \"res\": 720,\n" +
            "        \"strategy\": 2,\n" +
            "        \"vr\": 1800,\n" +
            "        \"vrmax\": 3000,\n" +
            "        \"vrmin\": 1500,\n" +
            "        \"vrn\": 1800\n" +
            "    }]\n    "

    /**
     * The defaults keep min ≤ default ≤ max (700 ≤ 1400 ≤ 1800), matching the PC values below.
     * Keep that order if you change them.
     */
    @JvmField
    var newMinLiveVideoRate = 700
    @JvmField
    var newLiveVideoRate = 1400
    @JvmField
    var newMaxLiveVideoRate = 1800
    /*
     *   pc端默认码率
     */
    @JvmField
    var liveVideoRatePC = 1400
    /*
     *   PC摄像头默认码率
     */
    @JvmField
    var newLiveVideoRatePC = 1400
    /*
     *  PC最低码率
     */
    @JvmField
    var newMinLiveVideoRatePC = 700
    /*
     * PC 最大码率
     */
    @JvmField
    var newMaxLiveVideoRatePC = 1800
    /*
     * pc摄像头 wifi连接ct策略
     */
    @JvmField
    var userAdjustStrategyPCWifi = 2
    /*
     * pc摄像头 usb连接ct策略
     */
    @JvmField
    var userAdjustStrategyPCUSB = 2


    /**
     * 手机接入usb,高k模式机型名单（品牌-型号）
     */
    @DbIgnore
    var usbMirrorHighkList: List<String>? = null
    /**
     * 手机接入usb,低k模式机型名单（品牌-型号）
     */
    @DbIgnore
    var usbMirrorLowkList: List<String>? = null

    /**
     *  手机接入usb,手机状态和模式的映射系数
     */
    @JvmField
    var usbMirrorFactor_H = 4f
    /**
     * The three factors step down with the mode (H 4, M 3, L 2), in parallel with the frame rates
     * 40/30/20 further down.
     */
    @JvmField
    var usbMirrorFactor_M = 3f
    @JvmField
    var usbMirrorFactor_L = 2f
    /**
     * 录屏GOP
     */
    @JvmField
    var usbMirrorGop = 1
    /**
     * 录屏 高k帧率
     */
    @JvmField
    var usbMirrorFrameRate_H = 40
    /**
     * 录屏 中k帧率
     */
    @JvmField
    var usbMirrorFrameRate_M = 30
    /**
     * 录屏 低k帧率
     */
    @JvmField
    var usbMirrorFrameRate_L = 20

    /*
     * 判断当前机型是否是可以使用mainProfile
     */
    fun checkMainProfile() {
        // Whitelist mode starts from false, so an empty or null whitelist disables main profile
        // for every device.
        if (useMpWhiteList) {
            enableMainProfile = false
            if (!EmptyUtil.isEmpty(mpWhiteList)) {
                for (entry in mpWhiteList!!) {
                    // The device key is Build.BRAND, a hyphen, then Build.MODEL, compared with
                    // exact, case-sensitive equality. A brand "Foo" with model "X1" matches only
                    // the entry "Foo-X1", not "foo-x1" or "Foo X1".
                    if (entry == Build.BRAND + "-" + Build.MODEL) {
                        enableMainProfile = true
                        // The first match decides the result, so duplicates in the list do no
                        // harm.
                        return
                    }
                }
            }
        } else {
            // Blacklist mode starts from true, so an empty or null blacklist enables main profile
            // everywhere. Only a listed device turns it off.
            enableMainProfile = true
            if (!EmptyUtil.isEmpty(mpBlackList)) {
                for (entry in mpBlackList!!)
                    if (entry == Build.BRAND + "-" + Build.MODEL) {
                        enableMainProfile = false
                        return
                    }
            }
        }
    }

    /*
     * 判断当前机型是否可以使用rs录屏
     */
    fun checkRSScreenCapture() {
        // Uses the same allow/deny logic as checkMainProfile, applied to the RS lists. Whitelist
        // mode with no list gives false, and blacklist mode with no list gives true.
        if (useRSWhiteList) {
            enableRSScreenCapture = false
            if (!EmptyUtil.isEmpty(rsWhiteList)) {
                for (entry in rsWhiteList!!) {
                    if (entry == Build.BRAND + "-" + Build.MODEL) {
                        enableRSScreenCapture = true
                        return
                    }
                }
            }
        } else {
            enableRSScreenCapture = true
            if (!EmptyUtil.isEmpty(rsBlackList)) {
                for (entry in rsBlackList!!)
                    if (entry == Build.BRAND + "-" + Build.MODEL) {
                        enableRSScreenCapture = false
                        return
                    }
            }
        }

    }


    /**
     * Sets the high-k and low-k flags independently. Each flag is reset first, so a device dropped
     * from a list loses its flag on the next call. A model listed in both lists ends with both
     * flags true.
     */
    fun checkUsbMirrorDeviceType() {
        isUsbMirrorHighkDevice = false
        if (!EmptyUtil.isEmpty(usbMirrorHighkList)) {
            for (entry in usbMirrorHighkList!!) {
                if (entry == Build.BRAND + "-" + Build.MODEL) {
                    isUsbMirrorHighkDevice = true
                    // The break leaves only the high-k loop. The low-k check below still runs.
                    break
                }
            }
        }
        isUsbMirrorLowkDevice = false
        if (!EmptyUtil.isEmpty(usbMirrorLowkList)) {
            for (entry in usbMirrorLowkList!!) {
                if (entry == Build.BRAND + "-" + Build.MODEL) {
                    isUsbMirrorLowkDevice = true
                    break
                }
            }
        }
    }


    /**
     * If neither this flag nor the low-k flag is set, the comment's middle (中k) mode applies. Both
     * flags are written only by checkUsbMirrorDeviceType.
     */
    @JvmField
    var isUsbMirrorHighkDevice = false //默认中k模式

    @JvmField
    var isUsbMirrorLowkDevice = false //默认中k模式


    /**
     * Rebuilds both preset lists from their JSON strings, for example after the fields were loaded
     * from storage. Until this or initialListAfterWebDataLoad runs, the lists stay as the empty
     * ArrayList defaults.
     */
    fun initialListAfterDBLoad() {
        try {
            // The anonymous TypeToken subclass captures the generic type List<LiveVideoRateCtDes>
            // for Gson. A plain List::class would lose the element type.
            val videoRateV3ListType = object : TypeToken<List<LiveVideoRateCtDes>>() {

            }.type
            // If this parse succeeds but the screen parse below throws, the camera list is already
            // replaced while the screen list keeps its old value.
            liveVideoRateCtCameraDesListV3 = Gson().fromJson(liveVideoRateCtDesCameraStrV3, videoRateV3ListType)
            liveVideoRateCtDesScreenListV3 = Gson().fromJson(liveVideoRateCtDesScreenStrV3, videoRateV3ListType)
        } catch (e: Exception) {
            // Failures are only logged. The lists keep whatever values they had, so callers may
            // still see empty lists.
            LiveLog.error("ContentSwitchRepository", e, "loadListFromDBString error")
        }
    }

    /**
     * 从webData下载到后，保存 将List 序列化成str
     */
    fun initialListAfterWebDataLoad() {
        // Keeps each list and its string in step, whichever side is filled. A list that came from
        // web data is serialized into its string for storage. An empty list is instead refilled by
        // parsing the current string, which is the built-in default if nothing else was set.
        try {
            // For example, web data that delivered two camera presets overwrites the four-preset
            // default string with those two.
            if(!liveVideoRateCtCameraDesListV3.isEmpty()){
                liveVideoRateCtDesCameraStrV3 = Gson().toJson(liveVideoRateCtCameraDesListV3)
            }else{
                val videoRateV3ListType = object : TypeToken<List<LiveVideoRateCtDes>>() {

                }.type
                liveVideoRateCtCameraDesListV3 = Gson().fromJson(liveVideoRateCtDesCameraStrV3, videoRateV3ListType)
            }

            // The screen presets are handled separately from the camera presets, so one side may
            // come from web data while the other falls back to its string.
            if(!liveVideoRateCtDesScreenListV3.isEmpty()){
                liveVideoRateCtDesScreenStrV3 = Gson().toJson(liveVideoRateCtDesScreenListV3)
            }else{
                val videoRateV3ListType = object : TypeToken<List<LiveVideoRateCtDes>>() {

                }.type
                liveVideoRateCtDesScreenListV3 = Gson().fromJson(liveVideoRateCtDesScreenStrV3, videoRateV3ListType)
            }
        } catch (e: Exception) {
            LiveLog.error("ContentSwitchRepository", e, "saveListToDBString error")
        }
    }

    /**
     * Scans only the camera preset list, never the screen list, and returns the first preset whose
     * res equals the given height. With the default camera string parsed, 540 yields the preset
     * with id 2 and 1080 yields id 5. A height with no preset, such as 480, returns null.
     */
    fun findCameraPDes(res: Int): LiveVideoRateCtDes? {
        val count = liveVideoRateCtCameraDesListV3.size
        for(i in 0 until  count){
            val des = liveVideoRateCtCameraDesListV3.get(i)
            if(des.res == res){
                return des
            }
        }
        // null is also returned when the list was never parsed, because the default list is empty.
        return null
    }


}
