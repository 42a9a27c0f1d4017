/*
 * Lists five kinds of personal data the app collects: location, phone info, storage, camera and
 * microphone. Each has a usage text and a tappable item row. onCreate inflates the view binding,
 * and addPrivacyHighLight then calls bindPrivacyUsed once per kind to turn a phrase inside each
 * usage text into a link. Tapping a link starts PrivacyRuleActivity with the matching
 * "privacy_type" extra. Tapping an item row goes to onClick, which calls
 * ContextUtils.openPermissionSettings.
 */
package com.tencent.liveassistant.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.liveassistant.R
import com.tencent.liveassistant.databinding.PrivacySettingBinding as ActivityPrivacySettingBinding
import com.tencent.liveassistant.util.ContextUtils
import com.tencent.liveassistant.widget.ColorClickableSpan

/**
 * 隐私设置界面
 */

class PrivacySettingActivity : TitleBarActivity(), View.OnClickListener {

    /**
     * The account flags are cleared before super.onCreate, the same way PrivacyRuleActivity does
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mCheckAccountOnCreate = false
        mKickoutIfAccountExpired = false
        super.onCreate(savedInstanceState)
        val privacySettingBinding = ActivityPrivacySettingBinding.inflate(LayoutInflater.from(this), null, false)
        setContentView(privacySettingBinding.root)
        title = resources.getString(R.string.privacy_setting)
        // addPrivacyHighLight finds its TextViews with findViewById, so it must run after
        // setContentView has attached the binding's root.
        addPrivacyHighLight()
        privacySettingBinding.phoneInfoItem.setOnClickListener(this)
        privacySettingBinding.micItem.setOnClickListener(this)
        privacySettingBinding.cameraItem.setOnClickListener(this)
        privacySettingBinding.locationItem.setOnClickListener(this)
        privacySettingBinding.storageItem.setOnClickListener(this)
    }

    /**
     * 添加用途点击
     */
    private fun addPrivacyHighLight() {
        // The colour is read once and shared by all five spans.
        val highlightColor = resources.getColor(R.color.white_bg_highlight_txt_color)
        // Each call passes a usage string, the phrase inside it to link, the TextView id, and the
        // type string that PrivacyRuleActivity maps to its title and body.
        bindPrivacyUsed(
            R.string.location_usage,
            R.string.location_rule,
            R.id.location_usage_txt,
            highlightColor,
            "privacy_type_location"
        )
        bindPrivacyUsed(
            R.string.phone_info_usage,
            R.string.phone_info_rule,
            R.id.phone_info_usage_txt,
            highlightColor,
            "privacy_type_phone_info"
        )
        bindPrivacyUsed(
            R.string.storage_usage,
            R.string.storage_rule,
            R.id.storage_usage_txt,
            highlightColor,
            "privacy_type_storage"
        )
        bindPrivacyUsed(
            R.string.camera_usage,
            R.string.camera_rule,
            R.id.camera_usage_txt,
            highlightColor,
            "privacy_type_camera"
        )
        bindPrivacyUsed(
            R.string.mic_usage, R.string.mic_rule, R.id.mic_usage_txt, highlightColor,
            "privacy_type_mic"
        )
    }

    /**
     * 绑定信息收集的用途
     */
    private fun bindPrivacyUsed(
        totalString: Int,
        highlightString: Int,
        highlightId: Int,
        highlightColor: Int,
        privacyType: String
    ) {
        val usage = getString(totalString)
        val highlight = getString(highlightString)
        val tempSpannable = SpannableString(usage)
        // If the usage text does not contain the phrase, indexOf returns -1 and the plain text is
        // shown with no link. For example, a phrase at index 12 with length 4 links characters 12
        // to 15.
        val hightLightIndex = usage.indexOf(highlight)
        if (hightLightIndex != -1) {
            val highLightSpan = PrivacySettingLinkSpan(
                privacyType,
                highlightColor,
                highlightColor
            )
            tempSpannable.setSpan(
                highLightSpan,
                hightLightIndex,
                highlight.length + hightLightIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The id must belong to the layout set in onCreate. Otherwise findViewById yields null and
        // the text assignment below throws.
        val usageTxt = findViewById<TextView>(highlightId)
        usageTxt.text = tempSpannable
        usageTxt.isClickable = true
        // LinkMovementMethod is what routes taps on the text to the span's onClick.
        usageTxt.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * All five item rows share this handler and do the same thing whichever row was tapped. A null
     * view is ignored.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            val context: Context = v.context
            ContextUtils.openPermissionSettings(context)
        }
    }

    /**
     * The privacyType given at construction is put into the intent, so the detail page shows the
     * entry whose link was tapped.
     */
    class PrivacySettingLinkSpan(
        private val privacyType: String,
        private val color: Int,
        highlightColorRes: Int
    ) :
        ColorClickableSpan(highlightColorRes) {


        /**
         * 点击
         */
        override fun onClick(widget: View) {
            val context = widget.context
            val intent = Intent(context, PrivacyRuleActivity::class.java)
            intent.putExtra("privacy_type", privacyType)
            context.startActivity(intent)
        }
    }
}
