/*
 * Deep links and notification taps are handled here. onCreate clears the notification and red dots
 * named in the intent. If no user is logged in, it stores the link in pendingJumpUrl and opens
 * LoginActivity. Otherwise it hands the link to doJumpAction and falls back to the app's launch
 * intent when no route matches. It then finishes itself without a transition. doJumpAction picks a
 * handler by string prefix, and the static helpers can also be called from other screens with a
 * Context and request code.
 */
package com.tencent.liveassistant.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.data.model.message.MessageStatus;
import com.tencent.liveassistant.notify.NotifyParam;
import com.tencent.liveassistant.push.SaveMessageHandler;
import com.tencent.liveassistant.reddot.RedDotManager;
import com.tencent.liveassistant.util.NotificationHelper;
import com.tencent.liveassistant.webview.BrowserActivity;

import app.media.LiveLog;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * 处理外部跳转链接并进行页面跳转
 */
public class JumpActivity extends Activity {

    private static final String TAG = "JumpActivity";

    /**
     * Only a NotifyParam instance stored under this key is used by onCreate; any other
     * Serializable, or none, leaves redId at 0.
     */
    public static final String EXTRA_NOTIFY_PARAM = "notify_param";

    public static final String EXTRA_NOTIFY_KEY = "notify_key";
    public static final String EXTRA_NOTIFY_ID = "notify_id";

    /**
     * Read in onCreate with default 0, which equals JUMP_MODE_NORMAL.
     */
    public static final String EXTRA_JUMP_TYPE = "jump_type";
    public static final int JUMP_MODE_NORMAL = 0;

    public static final int JUMP_MODE_FROM_NOTIFY = 1;

    /**
     * All routes are matched with startsWith, so anything after these prefixes (path or query)
     * does not affect which handler runs; the qgameapi and qgamelive browser prefixes lead to the
     * same handler.
     */
    private static final String SCHEME_API_PREFIX = "qgameapi://";
    private static final String SCHEME_API_PERSON = SCHEME_API_PREFIX + "person";
    private static final String SCHEME_API_MESSAGE_DETAIL = SCHEME_API_PERSON + "/message_detail";
    private static final String SCHEME_API_BROWSER = SCHEME_API_PREFIX + "browser";

    // 直播Scheme
    private static final String SCHEME_LIVE_PRELOAD = "qgamelive://preload";
    private static final String SCHEME_LIVE_PREFIX = "qgamelive://";
    public static final String SCHEME_LIVE_BROWSER = SCHEME_LIVE_PREFIX + "browser";
    private static final String SCHEME_LIVE_BIND = SCHEME_LIVE_PREFIX + "bind";
    private static final String SCHEME_LIVE_LOGIN = SCHEME_LIVE_PREFIX + "login";
    private static final String SCHEME_LIVE_NEXT_NOTICE = SCHEME_LIVE_PREFIX + "nextlivenotice";

    /**
     * On Android a negative request code makes startActivityForResult behave like startActivity,
     * so no result comes back.
     */
    public static final int REQUEST_CODE_NONE = -1;

    // 未登录时暂存的跳转链接
    public static String pendingJumpUrl;

    public static boolean isMessageDetailUrl(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith(SCHEME_API_MESSAGE_DETAIL);
    }

    /**
     * Opens BrowserActivity from a browser link and returns true, or returns false when neither a
     * weex id nor a url could be read. Parse errors are logged, not thrown.
     */
    public static boolean handleBrowserScheme(Context context, String jumpString, int requestCode) {
        String url = "";
        String appId = "";
        String leftTitle = "";
        String title = "";
        String onClickCallBackStr = "";
        long onClickCallBack = 0;
        try {
            Uri uri = Uri.parse(jumpString);
            int urlIndex = jumpString.indexOf("url=");
            int leftIndex = jumpString.indexOf("left=");
            int titleIndex = jumpString.indexOf("title=");
            if (urlIndex != -1) {
                // A missing marker has index -1 and so becomes min. With only title after url: min
                // is -1, max is title, and the else branch ends the url before title. With neither
                // marker: max is -1, urlIndex > max, and the url runs to the end of the string.
                int min = Math.min(leftIndex, titleIndex);
                int max = Math.max(leftIndex, titleIndex);
                if (urlIndex < min) {
                    url = jumpString.substring(urlIndex + 4, min - 1);
                } else if (urlIndex > max) {
                    url = jumpString.substring(urlIndex + 4, jumpString.length());
                } else {
                    url = jumpString.substring(urlIndex + 4, max - 1);
                }
            } else {
                url = uri.getQueryParameter("url");
            }

            if (!TextUtils.isEmpty(url) && !url.contains("://")) {
                url = URLDecoder.decode(url, "utf-8");
            }

            appId = uri.getQueryParameter("weex");
            leftTitle = uri.getQueryParameter("left");
            title = uri.getQueryParameter("title");
            if (!TextUtils.isEmpty(title)) {
                title = URLDecoder.decode(title, "utf-8");
            }

            onClickCallBackStr = uri.getQueryParameter("onClickTime");
            if (!TextUtils.isEmpty(onClickCallBackStr)) {
                onClickCallBack = Long.parseLong(onClickCallBackStr);
            }

        } catch (Exception e) {
            // A failure here keeps whatever was assigned before it. For example, onClickTime=abc
            // still leaves url, appId and both titles set, with the callback time at 0, and the
            // page still opens.
            LiveLog.warn(TAG, "parseLong Error" + e.getMessage());
        }

        // A weex id takes precedence over a url when both are present.
        if (!TextUtils.isEmpty(appId)) {
            BrowserActivity.openBundleWithTitles(context, appId, leftTitle, title, onClickCallBack);
            return true;
        }

        if (!TextUtils.isEmpty(url)) {
            BrowserActivity.openUrlWithTitles(context, url, leftTitle, title, onClickCallBack);
            return true;
        }

        return false;
    }

    /**
     * Starts LoginActivity for result with both login flags false and always returns true; the url
     * argument is not read.
     */
    public static boolean jumpToLogin(Activity context, String url, int requestCode) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("KeyIsClearLogin", false);
        intent.putExtra("KeyIsCanSwitch", false);
        context.startActivityForResult(intent, requestCode);
        return true;
    }


    /**
     * Passing 0, 0 right after super.finish removes the exit animation, so this pass-through
     * screen is not seen closing.
     */
    @Override
    public void finish() {
        super.finish();
        // 禁用过度动画
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and any content; this activity sets no layout of its
        // own.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        String jumpString = getIntent().getDataString();
        String noticeKey = "";
        int noticeID = 0;
        int jumpType = 0;
        NotifyParam notifyParam = null;
        // If reading the extras fails, the defaults stay: empty key, id 0, type 0. A missing
        // string extra gives null, which TextUtils.isEmpty also treats as empty.
        try {
            noticeKey = getIntent().getStringExtra(EXTRA_NOTIFY_KEY);
            noticeID = getIntent().getIntExtra(EXTRA_NOTIFY_ID, 0);
            jumpType = getIntent().getIntExtra(EXTRA_JUMP_TYPE, 0);
        } catch (Exception e) {
            LiveLog.warn(TAG, "parse noticeKey error:" + e.getMessage());
            e.printStackTrace();
        }
        LiveLog.info(TAG, "create JumpActivity, jumpString=" + jumpString + " nId=" + noticeID);

        // 跳转之前，先取消通知栏
        if (!TextUtils.isEmpty(noticeKey)) {
            LiveLog.info(TAG, "cancel notify, nKey=" + noticeKey);
            NotificationHelper.getInstance().cancel(noticeKey);
        }
        // Two independent cancels: by key through NotificationHelper above, and by numeric id
        // through the system NotificationManager here. An id of 0 means no id was sent.
        if (noticeID != 0) {
            LiveLog.info(TAG, "cancel notify by Id, nId=" + noticeID);
            NotificationManager systemService = (NotificationManager) LiveAssistantApplication.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            systemService.cancel(noticeID);
        }

        Serializable pramarm = getIntent().getSerializableExtra(EXTRA_NOTIFY_PARAM);
        long redId = 0;
        if (pramarm instanceof NotifyParam) {
            notifyParam = (NotifyParam) pramarm;
            if (notifyParam.redPaths != null && notifyParam.redPaths.length > 0) {
                // Each red path is removed from RedDotManager. When a notice key exists, a
                // MessageStatus with status 1 for that key and the current uid is also saved once
                // per path, so three paths save three records.
                for (String key : notifyParam.redPaths) {
                    LiveLog.info(TAG, "try cancel redDot , redPath=" + key);
                    RedDotManager.getInstance().removeByPathId(key);
                    if (!TextUtils.isEmpty(noticeKey)) {
                        ArrayList<MessageStatus> status = new ArrayList<>();
                        MessageStatus m = new MessageStatus();
                        m.msgId = noticeKey;
                        m.status = 1;
                        m.uid = AccountUtil.getUid();
                        status.add(m);
                        SaveMessageHandler.markStatuses(status);
                    }
                }
            }
            redId = notifyParam.redId;
        }
        // Without a login the link is not run but kept in the static pendingJumpUrl.
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing LoginActivity forward and closes the
        // activities above it.
        if (!AccountUtil.isLoggedIn()) {
            pendingJumpUrl = jumpString;
            // 跳转到登录界面
            Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(loginIntent);
        } else {
            // REQUEST_CODE_NONE is passed because this activity finishes at once and cannot
            // receive a result.
            if (doJumpAction(this, jumpString, REQUEST_CODE_NONE, jumpType, noticeKey, redId)) {
                LiveLog.debug(TAG, "doJumpAction");
            } else {
                LiveLog.debug(TAG, "jump by h5");
                // 跳转到主界面
                PackageManager packageManager = getPackageManager();
                try {
                    startActivity(packageManager.getLaunchIntentForPackage(getPackageName()));
                } catch (Exception e) {
                    LiveLog.info(TAG, "open live assistant failed", e);
                }
            }

        }
        // Reached on every path, so this activity never stays on screen.
        finish();
    }

    /**
     * Same as doJumpAction with jump type 0, no notice key and red id 0.
     */
    public static boolean jumpWithDefaults(Context context, String jumpString, int requestCode) {
        return doJumpAction(context, jumpString, requestCode, 0, null, 0);
    }

    /**
     * Returns false for null or empty input. Prefixes are checked in the order below and the first
     * match decides. The preload prefix returns true without opening anything, and any other
     * string returns false.
     */
    public static boolean doJumpAction(Context context, String jumpString, int requestCode, int jumpType, String colorNoteKey, long
            redId) {
        // 应用内的跳转看下具体是跳到哪里哒
        if (TextUtils.isEmpty(jumpString)) {
            return false;
        }

        LiveLog.info(TAG, "doJumpAction, jumpString=" + jumpString + " requestCode=" + requestCode);

        // The bind, login and next-notice handlers cast the Context to Activity to use
        // startActivityForResult. Passing a non-Activity Context with those prefixes therefore
        // throws ClassCastException.
        if (jumpString.startsWith(SCHEME_API_BROWSER) || jumpString.startsWith(SCHEME_LIVE_BROWSER)) {
            // 跳转 页面
            return handleBrowserScheme(context, jumpString, requestCode);
        } else if (jumpString.startsWith(SCHEME_LIVE_PRELOAD)) {
            // 预热请求，无需跳转
            return true;
        } else if (jumpString.startsWith(SCHEME_LIVE_BIND)) {
            // 跳转到绑定页面
            return jumpToBind((Activity) context, jumpString, requestCode);
        } else if (jumpString.startsWith(SCHEME_LIVE_LOGIN)) {
            // 跳登陆
            return jumpToLogin((Activity) context, jumpString, requestCode);
        } else if (jumpString.startsWith(SCHEME_LIVE_NEXT_NOTICE)) {
            // 下次开播通知
            return jumpToNextLiveNotice((Activity) context, jumpString, requestCode);
        }

        return false;
    }

    /**
     * Reads from, game_id and forbidWeXin from the query and opens GameAccountChooseActivity for
     * result; always returns true. For example, "?from=2&game_id=g&forbidWeXin=0" passes 2, "g"
     * and 0.
     */
    public static boolean jumpToBind(Activity context, String jumpString, int requestCode) {
        Uri uri = Uri.parse(jumpString);
        String fromStr = uri.getQueryParameter("from");
        String gameId = uri.getQueryParameter("game_id");
        String weixinStr = uri.getQueryParameter("forbidWeXin");
        int from = 0;
        // Stays 1 when forbidWeXin is missing or not a number, since Integer.parseInt throws on
        // null or bad text; from falls back to 0 the same way.
        int forBinWX = 1;//默认是不可以绑定

        try {
            from = Integer.parseInt(fromStr);
        } catch (Exception e) {
            LiveLog.info(TAG, "jumpToBind error 1: from = " + fromStr, e);
        }

        try {

            forBinWX = Integer.parseInt(weixinStr);
        } catch (Exception e) {
            LiveLog.info(TAG, "jumpToBind error 2: forBinWX = " + weixinStr, e);
        }

        Intent intent = new Intent(context, GameAccountChooseActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("game_id", gameId);
        intent.putExtra("forbidWeXin", forBinWX);
        context.startActivityForResult(intent, requestCode);

        return true;
    }

    /**
     * Opens LiveNextInfoActivity for result; the link text is not read and the result is always
     * true.
     */
    public static boolean jumpToNextLiveNotice(Activity context, String jumpString, int requestCode) {
        Intent intent = new Intent(context, LiveNextInfoActivity.class);
        context.startActivityForResult(intent, requestCode);

        return true;
    }
}
