/*
 * Packs the logged-in account's identity values and the device brand and model into request
 * credentials. They come either as a list of Cookie objects for a given domain and path, or as one
 * Cookie header string. Both builders write the same eleven names in the same order, so a new
 * value has to be added to both to keep them in step. getUin and getSkey return empty strings
 * unless the current account is the subtype they test for.
 */
package com.tencent.liveassistant.util;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.account.QQAccount;

import account.security.Account;
import web.cookie.Cookie;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * for interface http request header or cookie
 */

public class RequestUtil {
    public static String cookieCache = "";
    private static final String TAG = "RequestUtil";

    /**
     * Every cookie carries the given domain and path; pgg_user_type is the constant 5 in both
     * forms.
     */
    public static ArrayList<Cookie> buildCookies(String domain, String path) {
        ArrayList<Cookie> cookies = new ArrayList<>();
        cookies.add(new Cookie("pgg_uid", String.valueOf(AccountUtil.getUid()), domain, path));
        cookies.add(new Cookie("pgg_access_token", AccountUtil.getToken(), domain, path));
        cookies.add(new Cookie("pgg_openid", AccountUtil.getOpenId2(), domain, path));
        cookies.add(new Cookie("pgg_type", String.valueOf(AccountUtil.getLoginType()), domain, path));
        cookies.add(new Cookie("pgg_appid", AccountUtil.getAppId(), domain, path));
        cookies.add(new Cookie("pgg_user_type", String.valueOf(5), domain, path));
        cookies.add(new Cookie("pgg_brand", Build.BRAND, domain, path));
        cookies.add(new Cookie("pgg_model", Build.MODEL, domain, path));
        cookies.add(new Cookie("pgg_session_type", String.valueOf(AccountUtil.getSessionType()), domain, path));
        cookies.add(new Cookie("uin", getUin(), domain, path));
        cookies.add(new Cookie("skey", getSkey(), domain, path));
        return cookies;
    }

    /**
     * Every pair, including the last, ends with ";", e.g. "...;skey=;" when there is no skey. A
     * null account yields an empty access token here.
     */
    public static String buildCookieHeader() {
        StringBuilder sb = new StringBuilder();
        sb.append("pgg_uid=").append(AccountUtil.getUid()).append(";");
        sb.append("pgg_access_token=").append(AccountUtil.getAccount() == null ? "" : AccountUtil.getAccount().getToken()).append(";");
        sb.append("pgg_openid=").append(AccountUtil.getOpenId2()).append(";");
        sb.append("pgg_type=").append(AccountUtil.getLoginType()).append(";");
        sb.append("pgg_appid=").append(AccountUtil.getAppId()).append(";");
        sb.append("pgg_user_type=").append(5).append(";");
        sb.append("pgg_brand=").append(Build.BRAND).append(";");
        sb.append("pgg_model=").append(Build.MODEL).append(";");
        sb.append("pgg_session_type=").append(AccountUtil.getSessionType()).append(";");
        sb.append("uin=").append(getUin()).append(";");
        sb.append("skey=").append(getSkey()).append(";");
        return sb.toString();
    }

    /**
     * Empty when there is no account, when the account is not the tested subtype, or when its skey
     * is empty.
     */
    private static String getSkey() {
        String skey = "";
        Account account = AccountUtil.getAccount();
        if (account instanceof QQAccount) {
            QQAccount qqAccount = (QQAccount) account;
            if (!TextUtils.isEmpty(qqAccount.skey)) {
                skey = qqAccount.skey;
            }
        }
        return skey;
    }

    private static String getUin() {
        String uin = "";
        Account account = AccountUtil.getAccount();
        if (account instanceof QQAccount) {
            QQAccount qqAccount = (QQAccount) account;
            if (qqAccount.userProfile != null && qqAccount.userProfile.uin > 0) {
                // E.g. a uin of 12345 becomes "o12345"; a missing profile or a uin of 0 or less
                // leaves the empty string.
                uin = "o" + qqAccount.userProfile.uin;
            }
        }
        return uin;
    }

    /**
     * Returns one fixed entry, a URL key mapped to a single cookie named Session with value
     * "false"; nothing here depends on the account.
     */
    public static HashMap<String, ArrayList<Cookie>> buildCookieMap() {
        HashMap<String, ArrayList<Cookie>> map = new HashMap<>();
        ArrayList<Cookie> cookies = new ArrayList<>();
        cookies.add(new Cookie("Session", "false", "", ".tencent.com"));
        map.put("https://tbp.cloud.tencent.com", cookies);
        return map;
    }

    public static boolean inited = false;
}
