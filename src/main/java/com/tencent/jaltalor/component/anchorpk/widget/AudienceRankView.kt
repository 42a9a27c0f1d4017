/*
 * Shows the top audience faces for both sides of an anchor PK, four faces per side, with a fail
 * icon for each side. The constructors inflate the layout and bind every face view and fail icon
 * by id, so init must finish before any other method is called. Callers then fill faces with
 * setAudienceInfo, mark the losing side with setFail, and call reset to hide both fail icons and
 * clear every face. setMargin moves both side layouts inward, and setOnAudienceClickListener gives
 * one listener to all eight faces.
 */
package com.tencent.jaltalor.component.anchorpk.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.tencent.jaltalor.component.anchorpk.R
import com.tencent.jaltalor.component.anchorpk.audience.AudienceInfo
import com.tencent.qgame.component.anchorpk.widget.AudienceRankFaceView
import app.util.DensityUtil

class AudienceRankView : RelativeLayout {

    // 每方观众头像个数
    companion object {
        /**
         * Fixed number of face slots per side; both face arrays and every loop in this class are
         * sized by it.
         */
        const val FACE_COUNT: Int = 4
    }

    private lateinit var mHostLayout: RelativeLayout
    private lateinit var mGuestLayout: RelativeLayout
    /**
     * Last margin applied by setMargin. It starts at 0, so a first call with 0 leaves the inflated
     * layout margins unchanged.
     */
    private var mMargin = 0

    // 观众头像列表
    private lateinit var mHostFaceList: Array<AudienceRankFaceView>
    private lateinit var mGuestFaceList: Array<AudienceRankFaceView>

    // 失败标识
    private lateinit var mHostFail: ImageView
    private lateinit var mGuestFail: ImageView

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    /**
     * Assigns every lateinit field, so each constructor calls it first. Array slot i is bound to
     * the layout face whose id ends in i+1.
     */
    private fun init(context: Context) {
        inflate(context, R.layout.anchor_pk_audience_rank, this)
        mHostLayout = findViewById(R.id.audience_rank_host_layout)
        mHostFaceList = Array(FACE_COUNT) {
            when (it) {
                0 -> findViewById(R.id.audience_rank_face_host_1)
                1 -> findViewById(R.id.audience_rank_face_host_2)
                2 -> findViewById(R.id.audience_rank_face_host_3)
                3 -> findViewById(R.id.audience_rank_face_host_4)
                else -> AudienceRankFaceView(context)
            }
        }
        mHostFail = findViewById(R.id.audience_rank_fail_host)
        mGuestLayout = findViewById(R.id.audience_rank_guest_layout)
        mGuestFaceList = Array(FACE_COUNT) {
            when (it) {
                0 -> findViewById(R.id.audience_rank_face_guest_1)
                1 -> findViewById(R.id.audience_rank_face_guest_2)
                2 -> findViewById(R.id.audience_rank_face_guest_3)
                3 -> findViewById(R.id.audience_rank_face_guest_4)
                else -> AudienceRankFaceView(context)
            }
        }
        mGuestFail = findViewById(R.id.audience_rank_fail_guest)
        // Turning clipping off lets child views draw past this view's padding and bounds.
        clipToPadding = false
        clipChildren = false
    }

    fun reset() {
        mHostFail.visibility = View.GONE
        mGuestFail.visibility = View.GONE
        for (i in 0 until FACE_COUNT) {
            mHostFaceList[i].clear()
            mGuestFaceList[i].clear()
        }
    }

    /**
     * isHost names the losing side. That side shows its fail icon and all its faces get the fail
     * state, while every face on the other side shows a crown.
     */
    fun setFail(isHost: Boolean) {
        if (isHost) {
            mHostFail.visibility = View.VISIBLE
            for (i in 0 until FACE_COUNT) {
                mHostFaceList[i].setFail(true)
                mGuestFaceList[i].showCrown(true)
            }
        } else {
            mGuestFail.visibility = View.VISIBLE
            for (i in 0 until FACE_COUNT) {
                mGuestFaceList[i].setFail(true)
                mHostFaceList[i].showCrown(true)
            }
        }
    }

    /**
     * The host layout gets newMargin minus 10dp on the left and the guest layout gets newMargin on
     * the right. For example, 60px at density 3 gives the host 30px and the guest 60px. Nothing is
     * relaid out when the value equals mMargin.
     */
    fun setMargin(newMargin: Int) {
        if (mMargin != newMargin) {
            mHostLayout.let {
                var lp = it.layoutParams as LayoutParams
                lp.leftMargin = newMargin - DensityUtil.dp2px(context, 10f)
                it.layoutParams = lp
            }
            mGuestLayout.let {
                var lp = it.layoutParams as LayoutParams
                lp.rightMargin = newMargin
                it.layoutParams = lp
            }
            mMargin = newMargin
        }
    }

    fun setOnAudienceClickListener(listener: AudienceRankFaceView.OnAudienceClickListener) {
        for (i in 0 until FACE_COUNT) {
            mHostFaceList[i].onAudienceClickListener = listener
            mGuestFaceList[i].onAudienceClickListener = listener
        }
    }

    /**
     * Fills slot i from entry i of each list. An entry with an empty faceUrl is skipped, so that
     * slot keeps what it showed before. Slots past a list's size are not touched either, so call
     * reset first to blank them.
     */
    fun setAudienceInfo(hostAudienceList: ArrayList<AudienceInfo>, guestAudienceLIst: ArrayList<AudienceInfo>) {
        val hostSize = hostAudienceList.size
        for (i in 0 until hostSize) {
            if (TextUtils.isEmpty(hostAudienceList[i].faceUrl)) {
                continue
            }
            mHostFaceList[i].setAudienceInfo(hostAudienceList[i])
        }
        val guestSize = guestAudienceLIst.size
        for (i in 0 until guestSize) {
            if (TextUtils.isEmpty(guestAudienceLIst[i].faceUrl)) {
                continue
            }
            mGuestFaceList[i].setAudienceInfo(guestAudienceLIst[i])
        }
    }
}
