/*
 * Shows a scrollable detail page for one kind of collected personal data, chosen by the
 * "privacy_type" string extra that PrivacySettingActivity puts on the launching intent. onCreate
 * reads the extra and passes it to createPrivacyView. That method maps the type to a title and
 * body string resource and builds the whole layout in code: a ScrollView holding a vertical
 * LinearLayout with a centred title and a padded body. The body text goes through
 * buildHighLightSpannable, which turns the first occurrence of a fixed link phrase into a
 * clickable span that opens a web page in BrowserActivity.
 */
package com.tencent.liveassistant.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import com.tencent.liveassistant.R
import com.tencent.liveassistant.webview.BrowserActivity
import com.tencent.liveassistant.widget.ColorClickableSpan
import com.tencent.qgame.component.common.ui.BaseTextView
import app.util.DensityUtil
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textSizeDimen

/**
 * 信息收集详细
 */
class PrivacyRuleActivity: TitleBarActivity() {


    /**
     * The two account flags are cleared before super.onCreate runs, so they are already set for
     * anything the base class does during its own creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mCheckAccountOnCreate = false
        mKickoutIfAccountExpired = false
        super.onCreate(savedInstanceState)
        // A missing extra falls back to the location type, so starting this screen with no extra
        // shows the location page.
        val privacyType = intent.getStringExtra("privacy_type") ?: "privacy_type_location"
        val privacyView = createPrivacyView(privacyType)
        setContentView(privacyView)
        title = getString(R.string.privacy_protocol)
        // The ScrollView paints its own background colour across the whole content area, so the
        // window background is removed rather than drawn underneath it.
        window.setBackgroundDrawable(null)
    }

    private fun createPrivacyView(privacyType: String): View {
        // Location resources are the starting values, so any type string the when below does not
        // match, such as "privacy_type_gps", also shows the location title and body.
        var infoRes = R.string.privacy_location_info//隐私详细信息id
        var titleRes = R.string.privacy_location_title//隐私详细标题id
        when (privacyType) {
            "privacy_type_location" -> {
                titleRes = R.string.privacy_location_title
                infoRes = R.string.privacy_location_info
            }
            "privacy_type_phone_info" -> {
                titleRes = R.string.privacy_phone_info_title
                infoRes = R.string.privacy_phone_info
            }
            "privacy_type_storage" -> {
                titleRes = R.string.privacy_storage_title
                infoRes = R.string.privacy_storage_info
            }
            "privacy_type_camera" -> {
                titleRes = R.string.privacy_camera_title
                infoRes = R.string.privacy_camera_info
            }
            "privacy_type_mic" -> {
                titleRes = R.string.privacy_mic_title
                infoRes = R.string.privacy_mic_info
            }
        }
        //初始化scrollView
        val scrollView: ScrollView = ScrollView(this)
        scrollView.backgroundColorResource = R.color.setting_bg_color
        scrollView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        //初始化内容View
        val containerView = LinearLayout(this)
        containerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        containerView.orientation = LinearLayout.VERTICAL
        // A ScrollView holds a single child, so title and body both go into this vertical
        // container, and the long body text can scroll.
        scrollView.addView(containerView)
        //隐私设置的标题
        val titleTxt = BaseTextView(this)
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        // Margins and paddings are converted from dp to pixels so the spacing looks the same at
        // every screen density.
        layoutParams.topMargin = DensityUtil.dp2px(this, 10f)
        layoutParams.bottomMargin = DensityUtil.dp2px(this, 15f)
        titleTxt.layoutParams = layoutParams
        titleTxt.textSizeDimen = R.dimen.first_level_text_size
        titleTxt.textColorResource = R.color.first_level_text_color
        titleTxt.textResource = titleRes
        containerView.addView(titleTxt)
        //隐私设置的内容
        val infoTxt = BaseTextView(this)
        val infoLayout: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        infoTxt.layoutParams = infoLayout
        infoTxt.textSizeDimen = R.dimen.normal_level_text_size
        infoTxt.textColorResource = R.color.first_level_text_color

        // The body is a SpannableString so that the link phrase inside it can carry a clickable
        // span.
        infoTxt.text = buildHighLightSpannable(infoRes)
        infoTxt.leftPadding = DensityUtil.dp2px(this, 10f)
        infoTxt.rightPadding = DensityUtil.dp2px(this,10f)
        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpan, so the
        // link would be coloured but would do nothing.
        infoTxt.movementMethod = LinkMovementMethod.getInstance()
        containerView.addView(infoTxt)
        //返回
        return scrollView
    }

    /**
     * 构建高亮字符串
     */
    private fun buildHighLightSpannable(highLightStringRes: Int): CharSequence {
        val highlightColor = resources.getColor(R.color.white_bg_highlight_txt_color)
        val totalString = getString(highLightStringRes)
        val highlightString = getString(R.string.tencent_privacy_protection)
        val tempSpannable = SpannableString(totalString)
        // Only the first occurrence of the phrase is linked. If the body lacks the phrase, indexOf
        // returns -1 and the text is returned with no span. For example, a phrase found at index
        // 40 with length 8 gets a span covering characters 40 to 47.
        val hightLightIndex = totalString.indexOf(highlightString)
        if (hightLightIndex != -1) {
            val highLightSpan = PrivacyRuleLinkSpan(
                highlightColor,
                highlightColor
            )
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span to exactly those characters, and the end
            // index is exclusive.
            tempSpannable.setSpan(
                highLightSpan,
                hightLightIndex,
                highlightString.length + hightLightIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return tempSpannable
    }

    /**
     * Clickable span placed on the link phrase. The highlight colour is handed to
     * ColorClickableSpan, and a tap opens a fixed web page.
     */
    class PrivacyRuleLinkSpan(private val color: Int, highlightColorRes: Int) :
        ColorClickableSpan(highlightColorRes) {
        override fun onClick(widget: View) {
            // The TextView was created with the activity as its context, so the browser is
            // launched from the hosting activity.
            val view = widget.context
            BrowserActivity.openUrl(
                view,
                "https://m.streamsite.example/race-tab/infor?newsId=87171&nodownload=1&jumpapp=0"
            )
        }
    }

}
