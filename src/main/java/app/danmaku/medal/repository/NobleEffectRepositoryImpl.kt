/*
 * Keeps per-level noble effect settings in five in-memory maps keyed by noble level, and fills
 * them either from a network request or from the local database. loadNobleInfo sends the request
 * and maps its reply through NobleEffectResponseMapper. A non-empty reply replaces the stored
 * table rows and writes each level to the caches; an empty reply falls back to
 * loadNobleInfoFromDb. write2Cache splits each level's NobleInfoEntity into basic, enter-room,
 * barrage, open and name-card parts under the same key, so the per-level getters read matching
 * entries. The text helpers derive a display color, an appended prompt and shortened strings from
 * the cached entries.
 */
package app.danmaku.medal.repository

import android.graphics.Color
import android.text.TextPaint
import android.text.TextUtils
import app.danmaku.binding.layouts.AppHolder
import app.util.SinkLogger
import com.tencent.jaltalor.component.danmaku.business.entity.NobleBarrageInfo
import com.tencent.jaltalor.component.danmaku.business.entity.NobleBasicInfo
import com.tencent.qgame.component.danmaku.business.entity.NobleEnterRoomInfoEntity
import com.tencent.qgame.component.danmaku.business.entity.NobleInfoEntity
import com.tencent.qgame.component.danmaku.business.entity.NobleNameCardInfoEntity
import com.tencent.qgame.component.danmaku.business.entity.NobleOpenInfoEntity
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorRechargePresentGift.SGetNobleEffectInfoReq
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorRechargePresentGift.SGetNobleEffectInfoRsp
import com.tencent.jaltalor.component.wns.WnsClient
import com.tencent.jaltalor.component.wns.WnsCommand
import com.tencent.jaltalor.component.wns.WnsRequest
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * A Kotlin object is a single instance, so every caller shares these caches and the lock.
 */
object NobleEffectRepositoryImpl : INobleEffectRepository {

    val TAG = "NobleEffectReposityImpl"

    /**
     * Each map is keyed by noble level; write2Cache puts into all five with the same key, and
     * clearCache empties all five.
     */
    private val basicInfoCache = LinkedHashMap<Int, NobleBasicInfo>()
    private val enterRoomInfoCache = LinkedHashMap<Int, NobleEnterRoomInfoEntity>()
    private val barrageInfoCache = LinkedHashMap<Int, NobleBarrageInfo>()
    private val openInfoCache = LinkedHashMap<Int, NobleOpenInfoEntity>()
    private val nameCardInfoCache = LinkedHashMap<Int, NobleNameCardInfoEntity>()

    /**
     * The true argument makes the lock fair, so it is handed to the longest-waiting thread.
     * write2Cache and clearCache take the write lock, and getNobleBasicInfoEntity takes the read
     * lock.
     */
    private val lock = ReentrantReadWriteLock(true)
    private val wLock = lock.writeLock()
    private val rLock = lock.readLock()

    override fun loadNobleInfo(): Observable<INobleEffectRepository.DataFromSource> {
        val command = WnsCommand.builder()
                .setCommand("pgg.recharge_present_gift_srf_svr.DefObj#get_noble_effect_info")
                .build()

        command.setPayload(SGetNobleEffectInfoReq(""))

        // The database and cache writes happen inside map, so they run only when the returned
        // Observable is subscribed and emits a response.
        return WnsClient.getInstance().sendRequest(command, SGetNobleEffectInfoRsp::class.java).map(NobleEffectResponseMapper)
    }

    override fun clearCache() {
        // All five maps are cleared within one hold of the write lock, so a reader holding the
        // read lock never sees some maps emptied and others still filled.
        wLock.lock()
        try {
            basicInfoCache.clear()
            enterRoomInfoCache.clear()
            barrageInfoCache.clear()
            openInfoCache.clear()
            nameCardInfoCache.clear()
        } finally {
            wLock.unlock()
        }
    }

    /**
     * Returns the backing map itself, so changes made through it alter the cache directly.
     */
    val cacheNobleBasicInfo :MutableMap<Int, NobleBasicInfo>
        get() = basicInfoCache

    val cacheNobleEnterRoomInfo :MutableMap<Int, NobleEnterRoomInfoEntity>
        get() = enterRoomInfoCache

    val cacheNobleBarrageInfo :MutableMap<Int, NobleBarrageInfo>
        get() = barrageInfoCache

    val cacheNobleOpenInfo :MutableMap<Int, NobleOpenInfoEntity>
        get() = openInfoCache

    val cacheNobleNameCardInfo :MutableMap<Int, NobleNameCardInfoEntity>
        get() = nameCardInfoCache


    /**
     * Puts the five parts of one entity under the same level key. A level already present is
     * overwritten, and the LinkedHashMap keeps that key in its first-insertion position.
     */
    private fun write2Cache(key: Int, nobleEffectInfoEntity: NobleInfoEntity) {
        wLock.lock()

        basicInfoCache.put(key, nobleEffectInfoEntity.nobleBasicInfoEntity)
        enterRoomInfoCache.put(key, nobleEffectInfoEntity.nobleEnterRoomInfoEntity)
        barrageInfoCache.put(key, nobleEffectInfoEntity.nobleBarrageInfoEntity)
        openInfoCache.put(key, nobleEffectInfoEntity.nobleOpenInfoEntity)
        nameCardInfoCache.put(key, nobleEffectInfoEntity.nobleNameCardInfoEntity)

        wLock.unlock()
    }


    fun getNobleBasicInfoEntity(level: Int): NobleBasicInfo? {
        // The read lock lets several readers in at once, but blocks while write2Cache or
        // clearCache holds the write lock.
        rLock.lock()
        try {
            return basicInfoCache[level]
        } finally {
            rLock.unlock()
        }
    }


    fun getTitle(level: Int): String {
        val nobleBasicInfoEntity = getNobleBasicInfoEntity(level)
        // A level that is not cached gives an empty title.
        val nobleName = if (nobleBasicInfoEntity != null) nobleBasicInfoEntity.name else ""
        return nobleName
    }


    fun getNobleEnterRoomInfoEntity(level: Int): NobleEnterRoomInfoEntity? {
        return enterRoomInfoCache[level]
    }

    /**
     * 获取进场消息的字体颜色
     * @param level
     */
    fun getTextColor(level: Int): Int {
        val entity = getNobleEnterRoomInfoEntity(level)
        // Black is kept when the level is not cached, when the color string is empty, or when
        // parsing throws.
        var defaultColor = Color.BLACK
        if (entity != null) {
            val colorStr = entity.barrageColor
            try {
                if (!TextUtils.isEmpty(colorStr)) {
                    // A missing leading # is added, so "ff0000" and "#ff0000" both parse to red.
                    if (colorStr.startsWith("#")) {
                        defaultColor = Color.parseColor(colorStr)
                    } else {
                        defaultColor = Color.parseColor("#$colorStr")
                    }
                }
            } catch (e: NumberFormatException) {
                SinkLogger.e(TAG, "NumberFormatException - getTextColor: $colorStr")
            } catch (e: Exception) {
                SinkLogger.e(TAG, "Exception - getTextColor: $colorStr")
            }

        }

        return defaultColor
    }

    /**
     * 获取进场消息的提示文字
     * @param level
     */
    fun getAddText(level: Int): String {
        val entity = getNobleEnterRoomInfoEntity(level)
        if (entity != null) {
            val addText = entity.addText
            if (!TextUtils.isEmpty(addText)) {
                val builder = StringBuilder("\uff0c")
                builder.append(addText)
                return builder.toString()
            }
        }

        return if (entity != null) entity.addText else ""
    }

    fun getNobleBarrageInfoEntity(level: Int): NobleBarrageInfo? {
        return barrageInfoCache[level]
    }

    fun getNobleOpenInfoEntity(level: Int): NobleOpenInfoEntity? {
        return openInfoCache[level]
    }

    fun getNobleNameCardInfoEntity(level: Int): NobleNameCardInfoEntity? {
        return nameCardInfoCache[level]
    }

    /**
     * Returns an empty string for empty text. Otherwise it trims the text to a measured length and
     * ends the result with "..." when the text does not fit.
     */
    fun getCutText(text: String, paint: TextPaint?, limitSize: Int): String {
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(text)) {
            // Without a paint, the cap is 4 characters. For "abcdef" the length is 4, which is
            // less than 6, so the result is "abc.." from the substring(0, 3).
            var length = Math.min(4, text.length)
            if (paint != null) {
                length = cutOffTextLength(paint, text, limitSize)
            }
            // When the text fits, the whole text is returned. A length of 0 gives just "..".
            if (length < text.length) {
                if (length > 0) {
                    builder.append(text.substring(0, length - 1))
                    builder.append("..")
                } else {
                    builder.append("..")
                }
            } else {
                builder.append(text.substring(0, length))
            }
        }
        val textCut = builder.toString()
        return textCut
    }

    /**
     * Measures prefixes of 1 to len-1 characters and returns the length just before the first
     * prefix wider than limit. If none exceeds it, the full length is returned. Example: if "ab"
     * is wider than limit, i = 2 returns 1.
     */
    private fun cutOffTextLength(paint: TextPaint, text: String, limit: Int): Int {
        val len = text.length
        for (i in 1 until len) {
            if (paint.measureText(text, 0, i) > limit) {
                return i - 1
            }
        }
        return text.length
    }

    /**
     * Also runs as the fallback when the network reply is empty. Rows are added over the existing
     * caches, so levels not found in the database keep their cached entries.
     */
    override fun loadNobleInfoFromDb() {
        // 读DB
        val entities = AppHolder.danmakuBusiness.getEntityManagerFactory().createEntityManager().queryAll(NobleInfoEntity::class.java)
        if (entities is List<*>) {
            val list = entities
            if (list != null) {
                SinkLogger.i(TAG, "get nobleEffectInfo from db.")
                // Elements of other types are filtered out before the cast. Each entity is cached
                // under its levelNobleBasic.
                list.filter { it is NobleInfoEntity }.forEach {
                    val entity = it as NobleInfoEntity
                    write2Cache(entity.levelNobleBasic, entity)
                }
            }
        }
    }

    /**
     * Runs once for each emitted response. If the reply map is non-empty, it rebuilds the table
     * and caches from the reply and returns FROM_NET. Otherwise it loads from the database and
     * returns FROM_DB.
     */
    private object NobleEffectResponseMapper : Function<WnsRequest<SGetNobleEffectInfoRsp>, INobleEffectRepository.DataFromSource> {
        override fun apply(rsp: WnsRequest<SGetNobleEffectInfoRsp>): INobleEffectRepository.DataFromSource {
            if (!rsp.response.noble_effect_info.isEmpty()) {
                SinkLogger.i(TAG, "get noble effect info from net")
                val entityManager = AppHolder.danmakuBusiness.getEntityManagerFactory().createEntityManager()
                // The table is cleared before the new rows are written, so levels absent from the
                // reply are not kept in the database.
                entityManager.clearTable(NobleInfoEntity::class.java.simpleName)
                // All levels are persisted inside one transaction, which is committed after the
                // loop.
                entityManager.getTransaction().begin()
                rsp.response.noble_effect_info.forEach {
                    val nobleLevel = it.key
                    val nobleEffectInfo = it.value
                    val basicInfo = nobleEffectInfo.basic_info
                    val barrageInfo = nobleEffectInfo.barrage_info
                    val enterRoomInfo = nobleEffectInfo.enter_room_info
                    val openInfo = nobleEffectInfo.open_info
                    val nameCardInfo = nobleEffectInfo.name_card_info

                    val nobleEffectInfoEntity = NobleInfoEntity()
                    nobleEffectInfoEntity.levelNobleBasic = nobleLevel
                    nobleEffectInfoEntity.nameNobleBasic = basicInfo.name
                    nobleEffectInfoEntity.smallMedalNobleBasic = basicInfo.medal_small
                    nobleEffectInfoEntity.bigMedalNobleBasic = basicInfo.medal_big
                    // Nullable medal URLs are stored as empty strings.
                    nobleEffectInfoEntity.gifMedalNobelBasic = basicInfo.medal_gif ?: ""
                    nobleEffectInfoEntity.webpMedalNobleBasic = basicInfo.medal_webp ?: ""

                    nobleEffectInfoEntity.barrageColorNobleDanmuku = barrageInfo.barrage_color
                    nobleEffectInfoEntity.barrageTimeNobleDanmuku = barrageInfo.barrage_time
                    nobleEffectInfoEntity.barrageBgClassicalNobleDanmuku = barrageInfo.pic_clas
                    nobleEffectInfoEntity.barrageBgHorizontalFullNobleDanmuku = barrageInfo.pic_hori
                    nobleEffectInfoEntity.barrageBgPortraitFullNobleDanmuku = barrageInfo.pic_veri
                    nobleEffectInfoEntity.textColorInputBoxNobleDanmuku = barrageInfo.box_color
                    nobleEffectInfoEntity.borderColorInputBoxNobleDanmuku = barrageInfo.frame_color
                    nobleEffectInfoEntity.bgColorInputBoxNobleDanmuku = barrageInfo.back_color
                    nobleEffectInfoEntity.bgStrokeColorPortraitFullNobleDanmuku = barrageInfo.pic_veri_frame
                    nobleEffectInfoEntity.bgSolidColorPortraitFullNobleDanmuku = barrageInfo.pic_veri_back
                    nobleEffectInfoEntity.isSpecialDanmakuInt = barrageInfo.is_support_anim
                    nobleEffectInfoEntity.specialDanmakuBgRImgUrl = barrageInfo.pic_clas_shading ?: ""
                    nobleEffectInfoEntity.specialDanmakuBgRImgUrlShow = barrageInfo.pic_veri_shading ?: ""
                    nobleEffectInfoEntity.specialDanmakuBgHeadUrlLand = barrageInfo.pic_hori_head ?: ""
                    nobleEffectInfoEntity.specialDanmakuBgMidUrlLand = barrageInfo.pic_hori_mid ?: ""
                    // Each gradient list gets two entries, start then end, in that order. An
                    // absent color still adds an empty string, so the pair stays two long.
                    nobleEffectInfoEntity.specialDanmakuNickGradientColor.add(barrageInfo.light_color_start ?: "")
                    nobleEffectInfoEntity.specialDanmakuNickGradientColor.add(barrageInfo.light_color_end ?: "")
                    nobleEffectInfoEntity.specialDanmakuNickGradientColorShowLand.add(barrageInfo.dark_color_start ?: "")
                    nobleEffectInfoEntity.specialDanmakuNickGradientColorShowLand.add(barrageInfo.dark_color_end ?: "")
                    // Only the values of the tail map are kept, in the map's iteration order, and
                    // its keys are dropped. A null map adds nothing.
                    val tailUrl = barrageInfo.pic_hori_tail
                    tailUrl?.run {
                        tailUrl.entries.forEach { nobleEffectInfoEntity.specialDanmakuBgTailUrlMapLand.add(it.value) }
                    }

                    nobleEffectInfoEntity.timeNobleEnter = enterRoomInfo.time
                    nobleEffectInfoEntity.barrageColorNobleEnter = enterRoomInfo.barrage_color
                    nobleEffectInfoEntity.addTextNobleEnter = enterRoomInfo.add_text
                    nobleEffectInfoEntity.bgNobleEnter = enterRoomInfo.back
                    nobleEffectInfoEntity.animationMaskNobleEnter = enterRoomInfo.mask
                    nobleEffectInfoEntity.barrageBgClassicalNobleEnter = enterRoomInfo.pic_clas
                    nobleEffectInfoEntity.barrageBgFullNobleEnter = enterRoomInfo.pic_full

                    nobleEffectInfoEntity.timeNobleOpen = openInfo.time
                    nobleEffectInfoEntity.bgNobleOpen = openInfo.back
                    nobleEffectInfoEntity.effectNobleOpen = openInfo.effect
                    nobleEffectInfoEntity.globalNotifyBgNobleOpen = openInfo.pic

                    nobleEffectInfoEntity.bgNobleNameCard = nameCardInfo.back_v2 ?: ""

                    // The same entity is persisted to the table and split into the caches, so the
                    // database and memory stay in step for this level.
                    entityManager.persist(nobleEffectInfoEntity)
                    write2Cache(nobleLevel, nobleEffectInfoEntity)
                }
                // The transaction is committed before it is ended.
                entityManager.getTransaction().commit()
                entityManager.getTransaction().end()
                return INobleEffectRepository.DataFromSource.FROM_NET
            } else {
                SinkLogger.i(TAG, "get noble info from db.")
                loadNobleInfoFromDb()
                return INobleEffectRepository.DataFromSource.FROM_DB
            }
        }
    }
}
