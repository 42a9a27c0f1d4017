/*
 * Holds a user's badge data parsed from a JSON string and can write it back out as JSON under the
 * same keys. The constructor fills the fields from the string. An empty string leaves every
 * default in place. Any exception is caught and logged, and the fields set before it stay as they
 * are. toJsonString always emits all five keys, even when the lists are empty, and toString gives
 * a readable dump.
 */
package app.danmaku.model

import android.text.TextUtils
import app.util.HashUtils
import app.util.SinkLogger
import org.json.JSONArray
import org.json.JSONObject

class DanmakuBadge constructor(info : String) {

    companion object {
        const val TAG = "DanmakuBadge"

        const val KEY_USER_LEVEL = "lvnew"
        const val KEY_NOBLE_LEVEL = "noble"
        const val KEY_GANG = "gang"
        const val KEY_MEDAL = "medal"
        const val KEY_GUARDIAN = "guardian"
    }

    var userLevel: Int = 0

    var nobleLevel: Int = 0

    var gangFlagName: String = ""

    var gangLevel: Int = 0

    var achievementMedalIds : ArrayList<String> = arrayListOf()

    var guardianMedals : ArrayList<FansGuardianMedal> = arrayListOf()

    init {
        try {
            if (!TextUtils.isEmpty(info)) {
                val json = JSONObject(info)
                // Values are read with optString, so numeric JSON values arrive in string form
                // before HashUtils.toInt converts them, and a missing key gives an empty string.
                userLevel = HashUtils.toInt(json.optString(KEY_USER_LEVEL, ""))
                nobleLevel = HashUtils.toInt(json.optString(KEY_NOBLE_LEVEL, ""))

                // Gang fields change only when the gang key holds an object.
                json.optJSONObject(KEY_GANG)?.let {
                    gangLevel = HashUtils.toInt(it.optString("gang_level", ""))
                    gangFlagName = it.optString("flag_name", "")
                }

                achievementMedalIds = arrayListOf()
                val medalStr = json.optString(KEY_MEDAL, "")
                if (!TextUtils.isEmpty(medalStr)) {
                    // Empty pieces are dropped, so "3||7|" yields ["3", "7"].
                    medalStr.split("|").forEach {
                        if (!TextUtils.isEmpty(it)) {
                            achievementMedalIds.add(it)
                        }
                    }
                }

                val guardianArray = json.optJSONArray(KEY_GUARDIAN)
                guardianMedals = arrayListOf()
                guardianArray?.let {
                    for (i in 0 until it.length()) {
                        // getJSONObject throws for an entry that is not an object, which ends
                        // parsing there through the catch below and keeps the medals added so far.
                        val obj = it.getJSONObject(i)
                        val demal = FansGuardianMedal()
                        demal.level = HashUtils.toInt(obj.optString("zl", ""))
                        demal.medalName = obj.optString("zn", "")
                        demal.rank = HashUtils.toInt(obj.optString("zm", ""))
                        demal.anchorId = HashUtils.toLong(obj.optString("zaid", ""))
                        // Every parsed guardian medal is marked as worn, and toJsonString does not
                        // write this flag.
                        demal.isWore = true
                        guardianMedals.add(demal)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SinkLogger.error(TAG, "init danmaku badge error ${e}")
        }
    }

    fun toJsonString(): String {
        val json = JSONObject()
        try {
            json.put(KEY_USER_LEVEL, userLevel)
            json.put(KEY_NOBLE_LEVEL, nobleLevel)
            json.put(KEY_GANG, JSONObject().apply {
                put("gang_level", gangLevel)
                put("flag_name", gangFlagName)
            })
            // An empty list joins to "", which the constructor reads back as no medals.
            json.put(KEY_MEDAL, achievementMedalIds.joinToString("|"))
            val array = JSONArray()
            guardianMedals.forEach {
                array.put(JSONObject().apply {
                    put("zl", it.level)
                    put("zn", it.medalName)
                    put("zm", it.rank)
                    put("zaid", it.anchorId)
                })
            }
            json.put(KEY_GUARDIAN, array)
        } catch (e: Exception) {
            e.printStackTrace()
            SinkLogger.error(TAG, "danmaku badge to json string error ${e}")
        }
        return json.toString()
    }

    override fun toString(): String {
        return "DanmakuBadge(userLevel=$userLevel, nobleLevel=$nobleLevel, gangFlagName='$gangFlagName', gangLevel=$gangLevel, achievementMedalIds=$achievementMedalIds, guardianMedals=$guardianMedals)"
    }


}
