/*
 * Builds guardian banner data from a report's extra parameters, resolving a user name and a day or
 * month time label from app string resources.
 */
package gift.guardian

import app.jallera.R
import app.danmaku.binding.layouts.AppHolder
import jallera.model.GiftReportParams
import app.util.SinkLogger

class GuardianBannerData {
    var anchorFace: String? = null

    var userFace: String? = null
    var userName: String? = null
    var timeStr: String? = null

    var userUid: Long? = null
    var anchorUid: Long? = null

    constructor()

    /**
     * User face comes from the extraParams map, so it stays null when its key is absent.
     */
    constructor(videoDanmakuDelegate: GiftReportParams, anchorFace: String?) {
        this.anchorFace = anchorFace
        userFace = videoDanmakuDelegate.extraParams["uf"]
        userUid = videoDanmakuDelegate.startTime
        anchorUid = videoDanmakuDelegate.duration


        val titleText = videoDanmakuDelegate.extraParams["0_t"]

        if (titleText != null) {
            val string = AppHolder.application.getString(R.string.guardian)
            // The user name is the text before the guardian label
            val guardianIndex = titleText.indexOf(string)
            // A name is taken only when the label starts after index 0; at 0 or not found (-1),
            // reportType is used instead.
            userName = if (guardianIndex > 0) {
                titleText.substring(0, guardianIndex)
            } else {
                videoDanmakuDelegate.reportType
            }
        }

        try {
            // A missing count defaults to "0", which leaves timeStr null rather than failing.
            val fmon = videoDanmakuDelegate.extraParams["fmon"] ?: "0"
            val i = Integer.parseInt(fmon)

            val fday = videoDanmakuDelegate.extraParams["fday"] ?: "0"
            val j = Integer.parseInt(fday)


            // Days take precedence: fday=3 and fmon=2 format the day string with 3.
            if (j > 0) {
                val string = AppHolder.application.getString(R.string.guardian_day)
                timeStr = String.format(string, j)
            } else if (i > 0) {
                val string = AppHolder.application.getString(R.string.guardian_month)
                timeStr = String.format(string, i)
            }
        } catch (e2: NumberFormatException) {
            // Non-numeric counts are logged and leave timeStr null, so construction still
            // completes.
            SinkLogger.error("GuardianBannerData", e2.toString(), e2)
        }
    }
}
