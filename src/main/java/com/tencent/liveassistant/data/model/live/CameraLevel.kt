/*
 * Builds the option lists for the camera beauty panel and tracks a slider level for each item. The
 * panel covers face retouching, makeup, filters, motion effects and hand gestures, and every level
 * is keyed by the item's desc label. loadInitialValue fills the fixed retouching and filter lists
 * in code and rebuilds the makeup, effect and gesture lists from a locally cached config. It then
 * applies default levels from a JSON string in shared preferences, and last the levels held in
 * this instance's own maps. saveItemLevelToMap copies the items' current levels back into those
 * maps. Only @Expose fields take part when Gson reads a CameraLevel with
 * excludeFieldsWithoutExposeAnnotation, so the level maps and the current* selections are what
 * such a round trip carries.
 */
package com.tencent.liveassistant.data.model.live

import android.content.Context
import app.media.LiveLog
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.tencent.aekit.BeautyType
import com.tencent.liteav.beauty.aekit.filter.BeautyConfig
import com.tencent.liveassistant.R
import com.tencent.liveassistant.data.config.json.BeautyDongxiaoConfig
import com.tencent.liveassistant.data.config.json.DongxiaoItem
import com.tencent.liveassistant.util.AmsUtil as AmsCache
import app.util.EmptyUtil
import com.tencent.liveassistant.util.SpUtil
import java.util.HashMap

/**
 * 美颜、动效、手势、美妆不同档位职责
 */
class CameraLevel {
    /**
     * Face-retouching items, rebuilt in full by loadInitialValue with the reset entry first; each
     * item's level is looked up in meiyanLevelMap under its desc.
     */
    val meiyanItemList = arrayListOf<Meiyan>()

    /**
     * Makeup items: a "无" entry whose first argument is 99999, followed by config items sorted by
     * priority, highest first.
     */
    val meizhuangItemList = arrayListOf<Meizhuang>()

    /**
     * Filter items, all fixed in code by loadInitialValue; their levels are matched to
     * filterLevelMap by desc.
     */
    val fileItemList = arrayListOf<CameraFilter>()

    /**
     * Motion-effect items; after loadInitialValue this holds only the "无" entry unless the cached
     * config has a usable list.
     */
    val dongxiaoItemList = arrayListOf<Dongxiao>()

    /**
     * Hand-gesture items, stored with the Dongxiao type; loadInitialValue does not clear this list
     * itself, so when no config is read it keeps whatever it held before.
     */
    val handItemList = arrayListOf<Dongxiao>()

    @Expose
    var currentDongxiaoName: String = ""
    @Expose
    var currentMeizhuangName: String = ""
    @Expose
    var currentHandName: String = ""
    @Expose
    var currentMotionEffectType: Int = MOTION_EFFECT_TYPE_MEIZHUANG
    @Expose
    var currentFilterName: String = ""

    /**
     *
     * 记录美颜每项的进度
     *
     */
    @Expose
    @SerializedName("meiyanLevelMap")
    val meiyanLevelMap = HashMap<String, Int>()

    /**
     *
     * 记录美妆每项的进度
     *
     */
    @Expose
    @SerializedName("meizhuangLevelMap")
    val meizhuangLevelMap = HashMap<String, Int>()

    /**
     *
     * 记录美体每项的进度
     *
     */
    @Expose
    @SerializedName("meitiLevelMap")
    val meitiLevelMap = HashMap<String, Int>()


    /**
     *
     * 记录滤镜每项的进度
     *
     */
    @Expose
    @SerializedName("filterLevelMap")
    val filterLevelMap = HashMap<String, Int>()


    /**
     * Cuts a name ending in "_cross" at the first "_cross" it contains, e.g. "abc_cross" gives
     * "abc" and "a_cross_b_cross" gives "a"; null, empty and other names come back unchanged.
     */
    private fun hackFilename(filename: String?): String? {
        return if (!filename.isNullOrEmpty() && filename.endsWith("_cross")) {
            filename.substring(0, filename.indexOf("_cross"))
        } else {
            filename
        }
    }

    /**
     * 从配置中读取美妆、动效和手势列表
     */
    private fun readDongxiaoMeizhuangList() {
        // A null result leaves config null, so none of the makeup, effect or gesture lists are
        // touched.
        val strDongxiaoMeizhuang = AmsCache.readLocal()
        val config = if (strDongxiaoMeizhuang != null) BeautyDongxiaoConfig.parse(strDongxiaoMeizhuang) else null
        LiveLog.debug(TAG, "readDongxiaoMeizhuangList strDongxiaoMeizhuang len =" + strDongxiaoMeizhuang?.length + " config configList = " + config)
        if (config != null) {
            if (!EmptyUtil.isEmptyCollection(config.configList)) {
                // Each of the three lists is picked by the entry's type string, then kept only if
                // aekitVersion is below AEKIT_VERSION, then sorted by priority from high to low.
                var meizhuangList = config.configList.filter {
                    "美妆" == it.type
                }.filter {
                    // With AEKIT_VERSION at 101, an entry with aekitVersion 100 is kept and one
                    // with 101 or higher is dropped.
                    it.aekitVersion < AEKIT_VERSION
                }.sortedByDescending { it.priority }


                var dongxiaoList = config.configList.filter {
                    "动效" == it.type
                }.filter {
                    it.aekitVersion < AEKIT_VERSION
                }.sortedByDescending { it.priority }
                var handList = config.configList.filter {
                    "手势" == it.type
                }.filter {
                    it.aekitVersion < AEKIT_VERSION
                }.sortedByDescending { it.priority }

                LiveLog.debug(TAG, "readDongxiaoMeizhuangList configList=${config.configList.size} meizhuangList=${meizhuangList.size}  dongxiaoItemList=${dongxiaoItemList.size}")

                // Clearing first and reseeding the "无" entry means repeated calls replace the list
                // instead of appending to it.
                meizhuangItemList.clear()
                var meizhuangNone = Meizhuang(99999, R.drawable.icon_beauty_none_1, R.drawable.icon_beauty_none_2, "无", "", "", BeautyConfig.Beauty(null, -1, -1))
                meizhuangItemList.add(meizhuangNone)

                meizhuangList?.forEach {
                    // Makeup entries get Beauty(null, 11, 80), unlike effect and gesture entries,
                    // which use Beauty(null, -1, -1); file names pass through hackFilename.
                    var meizhuang3 = Meizhuang(it.priority, it.name, hackFilename(it.filename), it.zipUrlAndroid, it.iconUrl, BeautyConfig.Beauty(null, 11, 80))
                    meizhuangItemList.add(meizhuang3)
                }

                dongxiaoItemList.clear()
                var dongxiaoNone = Dongxiao(99999, R.drawable.icon_beauty_none_1, R.drawable.icon_beauty_none_2, "无", "", "", BeautyConfig.Beauty(null, -1, -1))
                dongxiaoItemList.add(dongxiaoNone)
                dongxiaoList.forEach {
                    var dongxiao = Dongxiao(it.priority, it.name, hackFilename(it.filename), it.zipUrlAndroid, it.iconUrl, BeautyConfig.Beauty(null, -1, -1))
                    dongxiaoItemList.add(dongxiao)
                }

                handItemList.clear()
                // The gesture "无" entry uses the gesture icon for both of its drawables instead of
                // the none icons used by the other lists.
                var handNone = Dongxiao(99999, R.drawable.icon_hand_bixin, R.drawable.icon_hand_bixin, "无", "", "", BeautyConfig.Beauty(null, -1, -1))
                handItemList.add(handNone)
                handList.forEach {
                    var dongxiao = Dongxiao(it.priority, it.name, hackFilename(it.filename), it.zipUrlAndroid, it.iconUrl, BeautyConfig.Beauty(null, -1, -1))
                    handItemList.add(dongxiao)
                }

            } else {
                // An empty configList only logs; the lists keep what loadInitialValue or an
                // earlier call put there.
                LiveLog.warn(TAG, "readDongxiaoMeizhuangList   config configList empty")
            }
        }

    }

    /**
     * Applies default levels from a JSON CameraLevel stored in shared preferences, setting both
     * defualtLevel and level for each retouching, makeup and filter item whose desc has an entry;
     * items without an entry keep the values they were built with.
     */
    private fun readItemDefaultLeveFromGlobalConfig() {
        val json = SpUtil.getString(
                "sp_app_local_param_name",
                "key_for_beauty_default_level_json",
                null)
        if (!EmptyUtil.isNullOrNullString(json)) {
            try {
                // Gson fills only @Expose fields, so the parsed object is used solely for its
                // three level maps and its lists stay empty.
                val info = GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                        .create().fromJson(json, CameraLevel::class.java)
                if (info != null) {
                    LiveLog.debug(TAG, "readItemDefaultLeveFromGlobalConfig fileItemList.size=${fileItemList.size} fileItemList.size=${meiyanItemList.size}")

                    for (item in meiyanItemList) {
                        // Writing defualtLevel as well as level makes the configured value the one
                        // an item goes back to, not the built-in default.
                        val level = getValueFromMap(info.meiyanLevelMap, item.desc!!)
                        if (level !== KEY_NOT_EXSIT) {
                            item.beatyInfo.defualtLevel = level
                            item.beatyInfo.level = level
                        }
                    }
                    for (item in meizhuangItemList) {
                        val level = getValueFromMap(info.meizhuangLevelMap, item.desc!!)
                        if (level !== KEY_NOT_EXSIT) {
                            item.beatyInfo.defualtLevel = level
                            item.beatyInfo.level = level
                        }
                    }
                    for (item in fileItemList) {
                        val level = getValueFromMap(info.filterLevelMap, item.desc!!)
                        if (level !== KEY_NOT_EXSIT) {
                            item.beatyInfo.defualtLevel = level
                            item.beatyInfo.level = level
                        }
                    }

                }
            } catch (e: Exception) {
                LiveLog.warn(TAG, "readItemDefaultLeveFromGlobalConfig error")
            }
        } else {
            LiveLog.warn(TAG, "readItemDefaultLeveFromGlobalConfig maybe error")
        }


    }

    /**
     * Restores levels from this instance's own maps after the defaults, so a saved level overrides
     * a configured default; defualtLevel is left alone. Each item needs a non-null desc here, and
     * nothing catches the exception otherwise.
     */
    private fun readItemLevelLastSave() {
        for (item in meiyanItemList) {
            val level = getValueFromMap(meiyanLevelMap, item.desc!!)
            if (level !== KEY_NOT_EXSIT) {
                item.beatyInfo.level = level
            }

        }

        for (item in meizhuangItemList) {
            val level = getValueFromMap(meizhuangLevelMap, item.desc!!)
            if (level !== KEY_NOT_EXSIT) {
                item.beatyInfo.level = level
            }
        }

        for (item in fileItemList) {
            val level = getValueFromMap(filterLevelMap, item.desc!!)
            if (level !== KEY_NOT_EXSIT) {
                item.beatyInfo.level = level
            }
        }
    }


    /**
     * Returns the stored level, or KEY_NOT_EXSIT when the key is absent, e.g. {"美肤"=70} gives 70
     * for "美肤" and -99999 for "大眼". A stored value of -99999 is therefore treated the same as a
     * missing key.
     */
    fun getValueFromMap(strIntMap: HashMap<String, Int>, key: String): Int {
        val value: Int
        if (strIntMap.containsKey(key)) {
            value = strIntMap[key]!!
        } else {
            value = KEY_NOT_EXSIT
        }
        return value
    }


    /**
     * Rebuilds every list from scratch and then layers levels in a fixed order: built-in values,
     * then cached config lists, then preference defaults, then the levels in this instance's maps.
     */
    fun loadInitialValue(context: Context) {
        meiyanItemList.clear()
        // The reset entry is first and carries the no-effect Beauty(null, -1, -1), like the "无"
        // entries of the other lists.
        var chongzhi = Meiyan(99999, -1, 0, 100, R.drawable.icon_beauty_chongzhi_1, R.drawable.icon_beauty_chongzhi_2, "重置", BeautyConfig.Beauty(null, -1, -1))
        meiyanItemList.add(chongzhi)
        //0-100
        var meifu = Meiyan(20, 100140153, 0, 100, R.drawable.icon_beauty_meifu_1, R.drawable.icon_beauty_meifu_2, "美肤", BeautyConfig.Beauty(BeautyType.SmoothBlur, 1, 50))
        meiyanItemList.add(meifu)
        //-100~100
        var fuse = Meiyan(19, 100140139, -100, 100, R.drawable.icon_beauty_fuse_1, R.drawable.icon_beauty_fuse_2, "肤色", BeautyConfig.Beauty(BeautyType.SkinColor, 1, 0))
        meiyanItemList.add(fuse)
        var liangyan = Meiyan(18, 100140140, 0, 100, R.drawable.icon_beauty_liangyan_1, R.drawable.icon_beauty_liangyan_2, "亮眼", BeautyConfig.Beauty(BeautyType.EyeLighten, 1, 0))
        meiyanItemList.add(liangyan)
        var baiya = Meiyan(17, 100140141, 0, 100, R.drawable.icon_beauty_baiya_1, R.drawable.icon_beauty_baiya_2, "白牙", BeautyConfig.Beauty(BeautyType.WhiteTeeth, 1, 0))
        meiyanItemList.add(baiya)
        var yandai = Meiyan(16, 100140142, 0, 100, R.drawable.icon_beauty_yandai_1, R.drawable.icon_beauty_yandai_2, "祛眼袋", BeautyConfig.Beauty(BeautyType.EyePouch, 1, 0))
        meiyanItemList.add(yandai)
        var quezou = Meiyan(15, 100140143, 0, 100, R.drawable.icon_beauty_quezou_1, R.drawable.icon_beauty_quezou_2, "祛皱", BeautyConfig.Beauty(BeautyType.Smooth, 1, 0))
        meiyanItemList.add(quezou)
        var quefaling = Meiyan(14, 100140144, 0, 100, R.drawable.icon_beauty_quefaling_1, R.drawable.icon_beauty_quefaling_2, "祛法令纹", BeautyConfig.Beauty(BeautyType.Wrinkle, 1, 0))
        meiyanItemList.add(quefaling)

        var fajixian = Meiyan(13, 100140145, -100, 100, R.drawable.icon_beauty_fajixian_1, R.drawable.icon_beauty_fajixian_2, "发际线", BeautyConfig.Beauty(BeautyType.ShapeForeHead, 2, 0))
        meiyanItemList.add(fajixian)
        var dayan = Meiyan(12, 100140112, 0, 100, R.drawable.icon_beauty_dayan_1, R.drawable.icon_beauty_dayan_2, "大眼", BeautyConfig.Beauty(BeautyType.EnlargeEye, 2, 0))
        meiyanItemList.add(dayan)
        var yanju = Meiyan(11, 100140146, -100, 100, R.drawable.icon_beauty_yanju_1, R.drawable.icon_beauty_yanju_2, "眼距", BeautyConfig.Beauty(BeautyType.EyeDistance, 2, 0))
        meiyanItemList.add(yanju)
        var yanjiao = Meiyan(10, 100140147, -100, 100, R.drawable.icon_beauty_yanjiao_1, R.drawable.icon_beauty_yanjiao_2, "眼角", BeautyConfig.Beauty(BeautyType.EyeAngle, 2, 0))
        meiyanItemList.add(yanjiao)
        var zuixing = Meiyan(9, 100140148, -100, 100, R.drawable.icon_beauty_zuixing_1, R.drawable.icon_beauty_zuixing_2, "嘴型", BeautyConfig.Beauty(BeautyType.MouthSize, 2, 0))
        meiyanItemList.add(zuixing)
        var xiaba = Meiyan(8, 100140121, -100, 100, R.drawable.icon_beauty_xiaba_1, R.drawable.icon_beauty_xiaba_2, "下巴", BeautyConfig.Beauty(BeautyType.ShapeChin, 2, 0, 0))
        meiyanItemList.add(xiaba)
        var shoulian = Meiyan(7, 100140113, 0, 100, R.drawable.icon_beauty_shoulian_1, R.drawable.icon_beauty_shoulian_2, "瘦脸", BeautyConfig.Beauty(BeautyType.ShapeFaceWidth, 2, 0))
        meiyanItemList.add(shoulian)
        var vlian = Meiyan(6, 100140120, 0, 100, R.drawable.icon_beauty_vlian_1, R.drawable.icon_beauty_vlian_2, "V脸", BeautyConfig.Beauty(BeautyType.ShapeV, 2, 60))
        meiyanItemList.add(vlian)
        var biyi = Meiyan(5, 100140149, -100, 100, R.drawable.icon_beauty_biyi_1, R.drawable.icon_beauty_biyi_2, "鼻翼", BeautyConfig.Beauty(BeautyType.NoseWing, 2, 0))
        meiyanItemList.add(biyi)
        var biziweizhi = Meiyan(4, 100140150, -100, 100, R.drawable.icon_beauty_biziweizhi_1, R.drawable.icon_beauty_biziweizhi_2, "鼻子位置", BeautyConfig.Beauty(BeautyType.NoseHeight, 2, 0))
        meiyanItemList.add(biziweizhi)
        var chenhouDegree = Meiyan(3, 100140151, -100, 100, R.drawable.icon_beauty_chenhou_1, R.drawable.icon_beauty_chenhou_2, "嘴唇厚度", BeautyConfig.Beauty(BeautyType.MouthHeight, 2, 0))
        meiyanItemList.add(chenhouDegree)
        var duanlian = Meiyan(1, 100140122, 0, 100, R.drawable.icon_beauty_duanlian_1, R.drawable.icon_beauty_duanlian_2, "短脸", BeautyConfig.Beauty(BeautyType.ShortFace, 2, 0))
        meiyanItemList.add(duanlian)
        var shoubi = Meiyan(0, 100140123, 0, 100, R.drawable.icon_beauty_shoubi_1, R.drawable.icon_beauty_shoubi_2, "瘦鼻", BeautyConfig.Beauty(BeautyType.NoseSize, 2, 0))
        meiyanItemList.add(shoubi)


        // The makeup list is reset to just "无" here and is only rebuilt with entries if
        // readDongxiaoMeizhuangList finds config.
        meizhuangItemList.clear()
        var meizhuangNone = Meizhuang(99999, R.drawable.icon_beauty_none_1, R.drawable.icon_beauty_none_2, "无", "", "", BeautyConfig.Beauty(null, -1, -1))
        meizhuangItemList.add(meizhuangNone)
        fileItemList.clear()
        //美颜过滤器
        var filterNone = CameraFilter(99999, context, R.drawable.icon_beauty_none_1, R.drawable.icon_beauty_none_2, "无", 0, BeautyConfig.Beauty(null, -1, -1))
        var filterFennen = CameraFilter(8, context, R.drawable.icon_lvjing_fenneng_1, R.drawable.icon_lvjing_fenneng_1, "粉嫩", R.drawable.filter_fennen, BeautyConfig.Beauty(null, 10, 50))
        var filterHuaijiu = CameraFilter(7, context, R.drawable.icon_lvjing_huaijiu_1, R.drawable.icon_lvjing_huaijiu_1, "怀旧", R.drawable.filter_huaijiu, BeautyConfig.Beauty(null, 10, 50))
        var filterLandiao = CameraFilter(6, context, R.drawable.icon_lvjing_landiao_1, R.drawable.icon_lvjing_landiao_1, "蓝调", R.drawable.filter_landiao, BeautyConfig.Beauty(null, 10, 50))
        var filterLangman = CameraFilter(5, context, R.drawable.icon_lvjing_lanman_1, R.drawable.icon_lvjing_lanman_1, "浪漫", R.drawable.filter_langman, BeautyConfig.Beauty(null, 10, 50))
        var filterQingliang = CameraFilter(4, context, R.drawable.icon_lvjing_qingliang_1, R.drawable.icon_lvjing_qingliang_1, "清凉", R.drawable.filter_qingliang, BeautyConfig.Beauty(null, 10, 50))
        var filterQingxin = CameraFilter(3, context, R.drawable.icon_lvjing_qingxin_1, R.drawable.icon_lvjing_qingxin_1, "清新", R.drawable.filter_qingxin, BeautyConfig.Beauty(null, 10, 50))
        var filterRixi = CameraFilter(2, context, R.drawable.icon_lvjing_rixi_1, R.drawable.icon_lvjing_rixi_1, "日系", R.drawable.filter_rixi, BeautyConfig.Beauty(null, 10, 50))
        var filterWeimei = CameraFilter(1, context, R.drawable.icon_lvjing_weimei_1, R.drawable.icon_lvjing_weimei_1, "唯美", R.drawable.filter_weimei, BeautyConfig.Beauty(null, 10, 50))
        var filterMeibai = CameraFilter(0, context, R.drawable.icon_lvjing_meibai_1, R.drawable.icon_lvjing_meibai_1, "美白", R.drawable.filter_white, BeautyConfig.Beauty(null, 10, 50))
        fileItemList.add(filterNone)
        fileItemList.add(filterFennen)
        fileItemList.add(filterHuaijiu)
        fileItemList.add(filterLandiao)
        fileItemList.add(filterLangman)
        fileItemList.add(filterQingliang)
        fileItemList.add(filterQingxin)
        fileItemList.add(filterRixi)
        fileItemList.add(filterWeimei)
        fileItemList.add(filterMeibai)

        dongxiaoItemList.clear()
        var dongxiaoyNone = Dongxiao(99999, R.drawable.icon_beauty_none_1, R.drawable.icon_beauty_none_2, "无", "", "", BeautyConfig.Beauty(null, -1, -1))
        dongxiaoItemList.add(dongxiaoyNone)


        // The order matters: defaults must be applied after the config lists exist so makeup items
        // can receive them, and saved levels must come last to win over defaults.
        readDongxiaoMeizhuangList()
        readItemDefaultLeveFromGlobalConfig()
        readItemLevelLastSave()
    }


    /**
     * Copies each item's current level into the matching map under its desc. Entries are only
     * added or overwritten, never removed, so levels for items that have left the lists stay in
     * the maps. If two items share a desc, the later one in the list wins.
     */
    fun saveItemLevelToMap() {
        LiveLog.debug(TAG, "saveItemLevelToMap")
        for (item in meiyanItemList) {
            updateValueToMap(meiyanLevelMap, item.desc!!, item.beatyInfo.level)
        }

        for (item in meizhuangItemList) {
            updateValueToMap(meizhuangLevelMap, item.desc!!, item.beatyInfo.level)
        }

        for (item in fileItemList) {
            updateValueToMap(filterLevelMap, item.desc!!, item.beatyInfo.level)
        }
    }


    /**
     * Overwrites any existing value for the key.
     */
    fun updateValueToMap(strIntMap: HashMap<String, Int>, key: String, level: Int) {
        strIntMap[key] = level
    }


    companion object {
        const val TAG = "CameraLevel"

        /**
         * Sentinel returned by getValueFromMap for a missing key; it lies outside the -100 to 100
         * slider ranges used for retouching.
         */
        const val KEY_NOT_EXSIT = -99999
        const val AEKIT_VERSION = 101

        const val MOTION_EFFECT_TYPE_DONGXIAO = 1
        const val MOTION_EFFECT_TYPE_MEIZHUANG = 2
    }


}
