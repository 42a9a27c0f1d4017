/*
 * Holds the selected backend environment and its matching WNS command in static fields.
 * initServerEnv sets both at startup and sets the WNS client's debug flag to match. setServerEnv
 * persists a new environment, switches the command and debug flag, shows a toast, and then clears
 * account, web and Weex config versions, privileges, gifts, WebView cache, gray features, medals
 * and local params, so state from the old environment is not kept.
 */
package com.tencent.liveassistant.config;

import android.content.Context;
import android.widget.Toast;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.data.repository.WebConfigRepositoryImpl;
import com.tencent.liveassistant.data.repository.WeexConfigRepositoryImpl;
import com.tencent.liveassistant.util.SpUtil;
import com.tencent.liveassistant.webview.WebViewHelper;
import com.tencent.jaltalor.component.wns.WnsClient;

import app.danmaku.medal.repository.GiftRepositoryImpl;
import app.danmaku.medal.repository.GuardianMedalRepositoryImpl;
import app.danmaku.medal.repository.UserPrivilegeRepositoryImpl;
import app.media.LiveLog;

public class ServerSwitchManager {
    private static final String LOG_TAG = "ServerSwitchManager";

    private static final String KEY_SERVER_ENV = "server_env";

    /**
     * 0, 1 and 2 select release, debug and dev, matching the toast strings in setServerEnv;
     * isReleaseEnv treats only 0 as release.
     */
    private static int serverEnv;
    private static String wnsCmd;

    public static void initServerEnv() {
        // The value is fixed at 0 here, so startup always takes the release branch and turns the
        // WNS debug flag off.
        serverEnv = 0;
        switch (serverEnv) {
            case 1:
                wnsCmd = "egame_asst.debug.default";
                WnsClient.getInstance().setDebugEnv(true);
                break;
            case 2:
                wnsCmd = "egame_asst.dev.default";
                WnsClient.getInstance().setDebugEnv(true);
                break;
            case 0:
            default:
                wnsCmd = "egame_asst.release.default";
                WnsClient.getInstance().setDebugEnv(false);
                break;
        }

        LiveLog.debug(LOG_TAG, "initServerEnv, server env=" + serverEnv + ", wns cmd=" + wnsCmd);
    }

    public static boolean isReleaseEnv() {
        return serverEnv == 0;
    }

    public static void setServerEnv(int env) {
        // Picking the current environment again returns before any write, toast or logout.
        if (serverEnv == env) {
            return;
        }

        getAppContext().getSharedPreferences("sp_server_env_config", 0).edit().putInt(KEY_SERVER_ENV, env).commit();
        serverEnv = env;
        String toastMsg = null;
        LiveLog.debug(LOG_TAG, "setServerEnv, server env=" + serverEnv);

        switch (serverEnv) {
            case 0:
                toastMsg = getAppContext().getString(R.string.switch_env_release);
                wnsCmd = "egame_asst.release.default";
                WnsClient.getInstance().setDebugEnv(false);
                break;
            case 1:
                toastMsg = getAppContext().getString(R.string.switch_env_debug);
                wnsCmd = "egame_asst.debug.default";
                WnsClient.getInstance().setDebugEnv(true);
                break;
            case 2:
                toastMsg = getAppContext().getString(R.string.switch_env_dev);
                wnsCmd = "egame_asst.dev.default";
                WnsClient.getInstance().setDebugEnv(true);
                break;
            // Any other value is still saved and assigned, but wnsCmd and the debug flag keep
            // their previous values, and the cleanup below still runs.
            default:
                break;
        }

        Toast.makeText(LiveAssistantApplication.getInstance(), toastMsg, Toast.LENGTH_LONG).show();

        // 注销源获取、H5、Weex配置、开关、权限缓存，下次请求时自动刷新
        AccountUtil.logout(true);
        WebConfigRepositoryImpl.getInstance().clearConfigVersion();
        WeexConfigRepositoryImpl.getInstance().clearConfigVersion();
        UserPrivilegeRepositoryImpl.getInstance().refreshDetails();
        // 重置礼物缓存
        GiftRepositoryImpl.getInstance().clear();
        WebViewHelper.getInstance().clearCacheAsync(LiveAssistantApplication.getInstance().getApplicationContext());
        // reset also posts an empty FeaturesConfig, so feature listeners fall back to defaults at
        // once.
        GrayFeaturesManager.getInstance().reset();
        GuardianMedalRepositoryImpl.getInstance().reset();
        clearLocalParams();
    }

    private static Context getAppContext() {
        return LiveAssistantApplication.getInstance().getApplicationContext();
    }

    public static int getServerEnv() {
        return serverEnv;
    }

    public static String getWnsCmd() {
        return wnsCmd;
    }

    /**
     * Blanks the cached beauty level JSON, sets its version to 0 and empties the ams cache entry
     * in the shared local-param store, so nothing cached under the old environment is reused.
     */
    private static void clearLocalParams() {
        SpUtil.put("sp_app_local_param_name", "key_for_beauty_default_level_json", "");
        SpUtil.put("sp_app_local_param_name", "key_for_beauty_default_level_version", 0);
        SpUtil.put("sp_app_local_param_name", "key_for_ams_cache", "");

    }

}
