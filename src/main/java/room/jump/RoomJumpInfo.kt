/*
 * Holds a room's display style, an optional list of show-time items and a string map of extra
 * values. These are filled either from a protocol SLiveJumpInfo object or from a JSON string, and
 * the object is passed on as a Parcelable. Both sources go through parseShowTime, and any parse
 * error is logged, so the instance keeps whatever fields were set before the error. The parcel
 * form carries only the raw protocol object plus roomStyle, and rebuilding it re-runs the same
 * parsing.
 */
package room.jump

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.util.SinkLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.jaltalor.component.common.protocol.JaltaLorPublicLiveBase.SLiveJumpInfo
import org.json.JSONException
import org.json.JSONObject

/**
 * The primary constructor keeps the raw object for parceling. The init block below runs for every
 * constructor, so the JSON path, which passes null, skips it and fills the fields itself.
 */
class RoomJumpInfo private constructor(private val rawJumpInfo: java.io.Serializable?) :
    Parcelable {

    /**
     * 房间展示风格
     */
    var roomStyle = 0

    var showTimes: ArrayList<ShowTimeItem>? = null
        private set
    private var jumpExtMap: Map<String, String>? = null

    /**
     * The ext map is parsed after the show-time list. A JSONException from parseShowTime, such as
     * a missing show_time_list array, therefore skips the ext parse and leaves jumpExtMap null.
     */
    private constructor(jumpStr: String) : this(null) {
        try {
            val jo = JSONObject(jumpStr)
            roomStyle = jo.optInt("room_style", 0)
            val showTimeInfo = jo.optJSONObject("show_time_info")
            if (showTimeInfo != null) {
                val type = showTimeInfo.optInt("type", 0)
                val data = showTimeInfo.optString("data", "")
                showTimes = parseShowTime(type, data)
            }
            try {
                val map = Gson().fromJson<Map<String, String>>(
                    jo.optString("ext", ""),
                    object : TypeToken<Map<String, String>>() {}.type
                )
                jumpExtMap = map
            } catch (e: Exception) {
                SinkLogger.e(TAG, "gson error " + e.message)
            }
        } catch (e: Throwable) {
            SinkLogger.e(TAG, "parse jump info error:" + e)
        }
    }

    init {
        // Anything other than an SLiveJumpInfo, including the null passed by the JSON constructor,
        // leaves the default values in place.
        if (rawJumpInfo != null && rawJumpInfo is SLiveJumpInfo) {
            try {
                roomStyle = rawJumpInfo.room_style
                rawJumpInfo.show_time_info?.let {
                    showTimes = parseShowTime(it.type, it.data)
                }
                jumpExtMap = rawJumpInfo.ext
            } catch (e: Throwable) {
                SinkLogger.e(TAG, "parse jump info error:" + e)
            }
        }
    }

    constructor(parcel: Parcel) : this(parcel.readSerializable())

    /**
     * Returns an empty string, never null, when there is no ext map or the key is absent.
     */
    fun getJumpExtValue(extMapKey: String): String {
        return jumpExtMap?.get(extMapKey) ?: ""
    }

    @Throws(JSONException::class)
    private fun parseShowTime(type: Int, jsonStr: String): ArrayList<ShowTimeItem>? {
        // Null, not an empty list, means no show times: a type of 0 or below, empty data, or an
        // empty show_time_list all give null.
        if (type <= 0 || TextUtils.isEmpty(jsonStr)) {
            return null
        }
        val showTimeInfo = JSONObject(jsonStr)
        val showTimeList = showTimeInfo.getJSONArray("show_time_list")
        val count = showTimeList.length()
        if (count <= 0) {
            return null
        }
        val ret = ArrayList<ShowTimeItem>()
        (0 until count).forEach {
            val item = showTimeList.getJSONObject(it)
            ret.add(ShowTimeItem(item))
        }
        return ret
    }

    override fun toString(): String {
        return StringBuilder().apply {
            append("roomStyle = ").append(roomStyle)
            showTimes?.run {
                append(", showTimes = ").append(this)
            }
        }.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the raw object and roomStyle are written, so an instance made from JSON comes back with
     * only its roomStyle.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(rawJumpInfo)
        parcel.writeInt(roomStyle)
    }

    class Builder(var roomStyle: Int = 0) {
        private var jumpInfo: SLiveJumpInfo? = null

        fun withRoomStyle(roomStyle: Int): Builder {
            this.roomStyle = roomStyle
            return this
        }

        fun withJumpInfo(jumpInfo: SLiveJumpInfo): Builder {
            this.jumpInfo = jumpInfo
            return this
        }

        fun build(): RoomJumpInfo {
            return RoomJumpInfo(jumpInfo).apply {
                // A roomStyle of 0 means keep the protocol value: with room_style 1 in the jump
                // info, withRoomStyle(3) gives 3 while withRoomStyle(0) gives 1.
                if (this@Builder.roomStyle != 0) {
                    this.roomStyle = this@Builder.roomStyle
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RoomJumpInfo> {
        private const val TAG = "RoomJumpInfo"

        /**
         * 秀场直播
         */
        const val SHOW_SCREEN_TYPE = "show_screen_type"

        /**
         * 是否为付费房间
         */
        const val IS_PAY = "is_pay"

        fun createFromJumpInfo(jumpInfo: SLiveJumpInfo?): RoomJumpInfo {
            return RoomJumpInfo(jumpInfo)
        }

        fun createFromJson(jumpStr: String): RoomJumpInfo {
            return RoomJumpInfo(jumpStr)
        }

        override fun createFromParcel(parcel: Parcel): RoomJumpInfo {
            val jumpInfo = parcel.readSerializable()
            // Fields are read in the same order writeToParcel wrote them. The stored roomStyle
            // then replaces the one parsed from the raw object, so a Builder override survives the
            // round trip.
            val roomStyle = parcel.readInt()
            return RoomJumpInfo(jumpInfo).apply {
                this.roomStyle = roomStyle
            }
        }

        override fun newArray(size: Int): Array<RoomJumpInfo?> {
            return arrayOfNulls(size)
        }
    }
}
