/*
 * Supplies the web layer with app and device details and decides which URLs are allowed. Most
 * getters return a single app constant or a network value. buildUserAgent stitches those same
 * getters together with the environment, IMEI, OS release, X5 core version, orientation, carrier
 * and display scale into one user-agent suffix, and both getUserAgent and handleEvent return that
 * string.
 */
package com.tencent.liveassistant.webview.adapter;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.util.AppEnvConstants;
import com.tencent.smtt.sdk.QbSdk;

import app.util.DeviceUtils;
import app.util.NetworkUtils;
import web.bridge.BaseProxy;
import app.util.DensityUtil;
import app.util.NetworkUtil;

public class WebEnvironment implements BaseProxy {

    @Override
    public String getTitle() {
        // Returns the numeric app version, converted to text.
        return String.valueOf(AppEnvConstants.APP_VERSION_NUMBER);
    }

    @Override
    public String getOriginalUrl() {
        return AppEnvConstants.APP_VERSION_NAME;
    }

    @Override
    public String getReferer() {
        // The leading space lets buildUserAgent append this value directly after the version name.
        return " NetType/" + NetworkUtils.getNetworkType(LiveAssistantApplication.getInstance());
    }

    @Override
    public String getDeviceId() {
        return AppEnvConstants.APP_CHANNEL_ID;
    }

    @Override
    public String getUserAgent() {
        return buildUserAgent();
    }

    @Override
    public String getLanguage() {
        return AppEnvConstants.DEVICE_ID;
    }

    @Override
    public String handleEvent(Boolean s, Bundle obj) {
        return buildUserAgent();
    }

    @Override
    public boolean isAllowedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url.trim());
            if ((uri == null) || (!uri.isHierarchical())) {
                return false;
            }
            String scheme = uri.getScheme();
            return ("http".equals(scheme) || "https".equals(scheme))
                    && ("3".equals(uri.getQueryParameter("asyncMode"))
                    || "1".equals(uri.getQueryParameter("sonic")));
        } catch (Exception e) {
            // Any failure while parsing prints its stack trace and falls through to false.
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public boolean isLoading() {
        return true;
    }

    @Override
    public boolean isDestroyed() {
        return true;
    }

    @Override
    public String getSessionId() {
        return "com.tencent.qgameliveassistant";
    }

    private String buildUserAgent() {
        StringBuilder envStr = new StringBuilder("");
        envStr.append(" ENV/");
        // An environment other than 0, 1 or 2 leaves the tag as a bare "ENV/".
        switch(LiveAssistantApplication.getInstance().getEnvironment()) {
            case 0:
                envStr.append("RELEASE");
                break;
            case 1:
                envStr.append("DEBUG");
                break;
            case 2:
                envStr.append("DEV");
                break;

                default:
                    break;
        }
        envStr.append(" IMEI/");
        envStr.append(DeviceUtils.getImei(LiveAssistantApplication.getInstance()));

        envStr.append(" SYSTEM/Android ").append(Build.VERSION.RELEASE);
        final String referer = getReferer();
        String tbsCoreVersion = " X5Core/" + QbSdk.getTbsVersion(LiveAssistantApplication.getInstance().getApplicationContext());
        final String channelName = " ChannelName/" + getDeviceId();
        final String orientationStatus = " Orientation/" + LiveAssistantApplication.getInstance().getApplicationContext().getResources().getConfiguration().orientation;
        final String netCarrierName = " NetCarrier/" + NetworkUtil.getCarrierName(LiveAssistantApplication.getInstance().getApplicationContext());
        final String scale = " Scale/" + DensityUtil.getScale(LiveAssistantApplication.getInstance().getApplicationContext());

        // With environment 0 the result starts with two spaces, as in "  ENV/RELEASE IMEI/...
        // SYSTEM/Android ...". Then come " <session id>/<version name>" and the space-led NetType,
        // X5Core, ChannelName, Orientation, NetCarrier and Scale fields, in that order.
        return " " + envStr.toString() + " " + getSessionId() + "/" + getOriginalUrl() + referer  + tbsCoreVersion + channelName + orientationStatus + netCarrierName + scale;
    }
}
