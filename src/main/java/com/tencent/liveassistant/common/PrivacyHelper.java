/*
 * Stores and reads the user's license-acceptance flag through SpUtil and builds the consent text
 * shown to the user, in which the agreement, privacy, child-protection and third-party-SDK phrases
 * become colored clickable links. buildPrivacySpannable needs the application instance to be
 * available because it reads its strings and colors from the app's resources.
 */
package com.tencent.liveassistant.common;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.util.SpUtil;
import com.tencent.liveassistant.widget.ColoredUrlSpan;

/**
 * 隐私协议管理
 */
public class PrivacyHelper {

    public static final String TAG = "PrivacyHelper";
    /**
     * 隐私协议 url
     */
    public static final String privacyProtocolUrl = "https://m.live.example/race-tab/infor?newsId=87171&nodownload=1&jump=0";
    /**
     * 儿童保护
     */
    public static final String childProtectionUrl = "https://legal.example/privacy-children.htm";

    /**
     * 隐私协议配置
     */
    public static final String privacyTypeKey = "privacy_type";
    //位置
    public static final String privacyTypeLocationKey = "privacy_type_location";
    //读写外置存储
    public static final String privacyTypeStorageKey = "privacy_type_storage";
    //获取手机一些信息
    public static final String privacyTypePhoneInfoKey = "privacy_type_phone_info";
    //相机 - 摄像头
    public static final String privacyTypeCameraKey = "privacy_type_camera";
    //麦克风
    public static final String privacyTypeMicKey = "privacy_type_mic";


    //是否同意授权
    public static boolean isLicenseAccepted() {
        // Reads the same key as isLicenseAcceptedStrict but defaults to true. With nothing stored,
        // this returns true while the strict variant returns false.
        return SpUtil.getBoolean("sp_app_local_param_name", "sp_app_local_param_key_accept_license", true);
    }

    //记下用户已同意授权
    public static void setLicenseAccepted() {
        // Writes true to the key read by both isLicenseAccepted and isLicenseAcceptedStrict, so
        // both return true afterwards.
        SpUtil.putBoolean("sp_app_local_param_name", "sp_app_local_param_key_accept_license", true);
    }

    //同意授权 隐私政策显示
    public static SpannableString buildPrivacySpannable() {
        // Searches the full text once for each of four link phrases and covers each match with a
        // ColoredUrlSpan that pairs the phrase's URL with the highlight color.
        Resources resources = LiveAssistantApplication.getInstance().getResources();
        String fullText = resources.getString(R.string.privacy_content);
        SpannableString spannableString = new SpannableString(fullText);

        // 链接颜色
        int spanColor = resources.getColor(R.color.white_bg_highlight_txt_color);

        //用户授权协议url
        String agreementUrl = "http://m.live.example/help/license";
        String agreementText = resources.getString(R.string.login_user_privilege);
        int agreementTextLength = agreementText.length();
        int fullTextLength = fullText.length();
        // After a match, start jumps to the end of the phrase and the loop's increment moves one
        // further. Example: length-4 phrase at 10 and 30 gives spans 10–14 and 30–34; later starts
        // find nothing (-1) and add no span.
        for (int start = 0; start < fullTextLength; start++) {
            int index = fullText.indexOf(agreementText, start);
            if (index > 0) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the phrase out of
                // the link.
                spannableString.setSpan(new ColoredUrlSpan(agreementUrl, spanColor), index, index + agreementTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = index + agreementText.length();
            }
        }

        //隐私保护协议url
        String protocolUrl = privacyProtocolUrl;
        String protocolText = resources.getString(R.string.login_user_privacy_protocol);
        int protocolTextLength = protocolText.length();
        int fullTxtLength = fullText.length();
        for (int start = 0; start < fullTxtLength; start++) {
            int index = fullText.indexOf(protocolText, start);
            if (index > 0) {
                spannableString.setSpan(new ColoredUrlSpan(protocolUrl, spanColor), index, index + protocolTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = index + protocolTextLength;
            }
        }

        //儿童隐私保护url
        String childUrl = childProtectionUrl;
        String childUrlText = resources.getString(R.string.login_user_child_protection_protocol);
        int childUrlTextLength = childUrlText.length();
        int fullTextSize = fullText.length();
        for (int start = 0; start < fullTextSize; start++) {
            int index = fullText.indexOf(childUrlText, start);
            if (index > 0) {
                spannableString.setSpan(new ColoredUrlSpan(childUrl, spanColor), index, index + childUrlTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = index + childUrlTextLength;
            }
        }

        //第三方sdk信息共享清单
        String thirdPartyUrl = "https://m.live.example/race-tab/infor?newsId=86796&nodownload=1&jump=0";
        String thirdPartyUrlText = resources.getString(R.string.third_party_sdk_information);
        int thirdPartyUrlTextLength = thirdPartyUrlText.length();
        int thirdTxtLength = fullText.length();
        for (int start = 0; start < thirdTxtLength; start++) {
            int index = fullText.indexOf(thirdPartyUrlText, start);
            if (index > 0) {
                spannableString.setSpan(new ColoredUrlSpan(thirdPartyUrl, spanColor), index, index + thirdPartyUrlTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = index + thirdPartyUrlTextLength;
            }
        }
        return spannableString;
    }

    //是否同意授权，默认为false
    public static boolean isLicenseAcceptedStrict() {
        // Unlike isLicenseAccepted, this treats a missing value as not accepted.
        return SpUtil.getBoolean("sp_app_local_param_name", "sp_app_local_param_key_accept_license", false);
    }

}
