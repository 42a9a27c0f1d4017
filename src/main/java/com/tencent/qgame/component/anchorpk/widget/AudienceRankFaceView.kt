/*
 * Shows one audience member's avatar with a rank number, an optional crown and, in the large
 * style, a contribution score. The style, rank text, host or guest role and crown type come from
 * XML attributes in the constructor, and init applies them once by inflating the layout and
 * resizing and restyling the children. After that the owner binds a user with setAudienceInfo,
 * grays the view with setFail, toggles the crown with showCrown and resets everything with clear.
 * Clicks go to onAudienceClickListener with the currently bound info, which is null after clear.
 * mShowCrown keeps a crown request made before any user is bound, so setAudienceInfo can apply it
 * later.
 */
package com.tencent.qgame.component.anchorpk.widget

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.qgame.component.anchorpk.R
import com.tencent.jaltalor.component.anchorpk.audience.AudienceInfo
import app.util.DensityUtil
import com.tencent.qgame.presentation.widget.fresco.drawee.QGameDraweeView

class AudienceRankFaceView : RelativeLayout, View.OnClickListener {

    /**
     * Last value accepted by showCrown; it changes only when mCrownType is one of the three crown
     * constants.
     */
    private var mShowCrown: Boolean = false
    private var mFaceStyle = FACE_STYLE_NORMAL
    private lateinit var mFaceView: QGameDraweeView
    lateinit var mFaceBg: ImageView
    private lateinit var mRankView: TextView
    private lateinit var mContribution: TextView
    private lateinit var mRankNumLayout: RelativeLayout
    private lateinit var mRankNumBg: ImageView
    private lateinit var mRankCrown: ImageView
    private lateinit var mRoot: RelativeLayout
    private var mRank: String? = null
    private var mHostOrGuest = ROLE_HOST
    /**
     * 0, the default, matches no crown constant, so showCrown ignores every call and the crown
     * stays hidden.
     */
    private var mCrownType = 0
    /**
     * Built once in init and shared by the three image views that setFail grays.
     */
    private lateinit var mGrayFilter: ColorMatrixColorFilter

    private var mAudienceInfo: AudienceInfo? = null
    var onAudienceClickListener: OnAudienceClickListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Attributes are read before init because init branches on them; the context-only
        // constructor keeps the defaults: normal style, host role, no crown and a null rank.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AudienceRankFaceView)
        mFaceStyle = ta.getInteger(R.styleable.AudienceRankFaceView_faceStyle, FACE_STYLE_NORMAL)
        mRank = ta.getString(R.styleable.AudienceRankFaceView_rank)
        mHostOrGuest = ta.getInteger(R.styleable.AudienceRankFaceView_HostOrGuest, ROLE_HOST)
        mCrownType = ta.getInteger(R.styleable.AudienceRankFaceView_crown, 0)
        ta.recycle()
        init(context)
    }

    private fun init(context: Context) {
        clipToPadding = false
        clipChildren = false

        val saturation = ColorMatrix()
        // A saturation of 0 strips all colour, so anything drawn through this filter becomes
        // grayscale.
        saturation.setSaturation(0f)
        val colorFilter = ColorMatrixColorFilter(saturation)
        mGrayFilter = colorFilter

        View.inflate(context, R.layout.audience_rank_face_layout, this)
        mFaceView = findViewById(R.id.audience_rank_face)
        mFaceBg = findViewById(R.id.audience_rank_face_bg)
        mRankView = findViewById(R.id.audience_rank_number)
        mContribution = findViewById(R.id.audience_rank_contribution)
        mRankNumLayout = findViewById(R.id.audience_rank_number_layout)
        mRankNumBg = findViewById(R.id.audience_rank_number_bg)
        mRankCrown = findViewById(R.id.audience_rank_crown)
        mRoot = findViewById(R.id.audience_rank_face_root)
        mRankView.text = mRank

        if (mHostOrGuest == ROLE_GUEST) {
            mRankNumBg.setImageResource(R.drawable.audience_rank_number_bg_guest)
        }

        if (mFaceStyle == FACE_STYLE_NORMAL) {
            mFaceBg.setImageResource(if (mHostOrGuest == ROLE_GUEST) R.drawable.audience_rank_face_bg_guest else R.drawable.audience_rank_face_bg_host)
            mRankView.text = mRank
        } else if (mFaceStyle == FACE_STYLE_LARGE) {
            // The large style drops the root padding and sizes the ring to 30dp with the avatar at
            // 28dp, 2dp smaller.
            mRoot.setPadding(0, 0, 0, 0)
            val rootParams = mRoot.layoutParams as RelativeLayout.LayoutParams
            mRoot.layoutParams = rootParams

            val faceBgParams = mFaceBg.layoutParams
            faceBgParams.width = DensityUtil.dp2px(context, 30f)
            faceBgParams.height = DensityUtil.dp2px(context, 30f)
            mFaceBg.layoutParams = faceBgParams
            mFaceBg.setImageResource(if (mHostOrGuest == ROLE_GUEST) R.drawable.audience_rank_face_big_bg_guest else R.drawable.audience_rank_face_big_bg_host)

            val faceParams = mFaceView.layoutParams as RelativeLayout.LayoutParams
            faceParams.width = DensityUtil.dp2px(context, 28f)
            faceParams.height = DensityUtil.dp2px(context, 28f)
            mFaceView.layoutParams = faceParams

            val rankNumParams = mRankNumLayout.layoutParams as RelativeLayout.LayoutParams
            val contributionParams = mContribution.layoutParams as RelativeLayout.LayoutParams
            // For a host the rank badge sits to the right of the contribution label, and the
            // negative right margin of -7.5dp lets the badge overlap the label's end. A guest adds
            // no rule, so the badge keeps its position from the layout file.
            if (mHostOrGuest == ROLE_HOST) {
                rankNumParams.addRule(RelativeLayout.RIGHT_OF, R.id.audience_rank_contribution)
                mContribution.setPadding(DensityUtil.dp2px(context, 3f), 0, DensityUtil.dp2px(context, 8.5f), 0)
                contributionParams.rightMargin = DensityUtil.dp2px(context, -7.5f)
            } else if (mHostOrGuest == ROLE_GUEST) {
                mContribution.setPadding(DensityUtil.dp2px(context, 6.5f), 0, DensityUtil.dp2px(context, 3f), 0)
                contributionParams.leftMargin = DensityUtil.dp2px(context, 3.5f)
            }
            setContributionBg()
            mRankNumLayout.layoutParams = rankNumParams
            mContribution.layoutParams = contributionParams
        }

        // The crown image is picked here but hidden straight after, until showCrown(true) is
        // called while a user is bound.
        when (mCrownType) {
            CROWN_FIRST -> {
                mRankCrown.setImageResource(R.drawable.audience_rank_crown_first)
                val crownParams = mRankCrown.layoutParams as RelativeLayout.LayoutParams
                // Only the first-place crown gets the -1dp right margin.
                crownParams.rightMargin = DensityUtil.dp2px(context, -1f)
                mRankCrown.layoutParams = crownParams
            }
            CROWN_SECOND -> mRankCrown.setImageResource(R.drawable.audience_rank_crown_second)
            CROWN_THIRD -> mRankCrown.setImageResource(R.drawable.audience_rank_crown_third)
        }
        mRankCrown.visibility = GONE
        setOnClickListener(this);
    }

    /**
     * A role value other than host or guest leaves the current background unchanged.
     */
    private fun setContributionBg() {
        if (mHostOrGuest == ROLE_HOST) {
            mContribution.setBackgroundResource(R.drawable.audience_rank_contribution_bg_host)
        } else if (mHostOrGuest == ROLE_GUEST) {
            mContribution.setBackgroundResource(R.drawable.audience_rank_contribution_bg_guest)
        }
    }

    /**
     * Shows the label the first time a score arrives, after clear has hidden it.
     */
    private fun setContribution(text: String) {
        mContribution.text = text
        if (mContribution.visibility == GONE) {
            mContribution.visibility = VISIBLE
        }
    }

    /**
     * setFail(false) restores the label background only while the label is visible, so after
     * hiding it this calls setContributionBg unconditionally to replace any gray background.
     * showCrown(false) also clears mShowCrown, so the next bind does not bring the crown back.
     */
    fun clear() {
        setFail(false)
        showCrown(false)
        mFaceView.visibility = GONE

        mAudienceInfo = null
        mContribution.visibility = GONE
        setContributionBg()
    }

    override fun onClick(v: View?) {
        onAudienceClickListener?.onAudienceClick(v, mAudienceInfo)
    }

    /**
     * The avatar reloads only when no user is bound or isTheSameUser reports a different user, so
     * refreshing the same user updates just the score. For example, showCrown(true) while nothing
     * is bound sets mShowCrown but keeps the crown gone; the first call here then makes it
     * visible.
     */
    fun setAudienceInfo(info: AudienceInfo) {
        if (mAudienceInfo == null || !mAudienceInfo!!.isTheSameUser(info)) {
            if (mFaceView.visibility != VISIBLE) {
                mFaceView.visibility = VISIBLE
            }
            mFaceView.setImageURI(Uri.parse(info.faceUrl))
        }
        if (mFaceStyle == FACE_STYLE_LARGE) {
            setContribution(info.score)
        }
        mAudienceInfo = info

        if (mShowCrown) {
            showCrown(true)
        }
    }

    /**
     * Graying swaps the contribution label to the gray background even while the label is hidden.
     */
    fun setFail(fail: Boolean) {
        if (fail) {
            mFaceView.colorFilter = mGrayFilter
            mFaceBg.colorFilter = mGrayFilter
            mRankNumBg.colorFilter = mGrayFilter
            mContribution.setBackgroundResource(R.drawable.audience_rank_contribution_bg_gray)
        } else {
            mFaceView.colorFilter = null
            mFaceBg.colorFilter = null
            mRankNumBg.colorFilter = null
            if (mContribution.visibility == VISIBLE) {
                setContributionBg()
            }
        }
    }

    fun showCrown(showCrown: Boolean) {
        if (mCrownType == CROWN_FIRST || mCrownType == CROWN_SECOND || mCrownType == CROWN_THIRD) {
            if (showCrown) {
                // The crown only appears once an audience is bound
                if (mAudienceInfo != null) {
                    mRankCrown.visibility = VISIBLE
                }
            } else {
                mRankCrown.visibility = GONE
            }
            mShowCrown = showCrown
        }
    }

    /**
     * onFailChanged is declared for implementers alongside the click callback.
     */
    interface OnAudienceClickListener {

        fun onAudienceClick(v: View?, audience: AudienceInfo?)

        fun onFailChanged(fail: Boolean)
    }

    companion object {
        private val TAG = "AudienceRankFaceView"

        /**
         * These values are compared with the integers read from the faceStyle, crown and
         * HostOrGuest XML attributes.
         */
        private val FACE_STYLE_NORMAL = 1
        private val FACE_STYLE_LARGE = 2
        private val CROWN_FIRST = 1
        private val CROWN_SECOND = 2
        private val CROWN_THIRD = 3

        private val ROLE_HOST = 1
        private val ROLE_GUEST = 2
    }
}
