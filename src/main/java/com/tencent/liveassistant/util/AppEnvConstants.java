/*
 * Build switches, service identifiers and storage paths for the app. The version, channel, device
 * id and directory values are computed once, when the class first loads, from
 * LiveAssistantApplication.getInstance(), and getStorageRoot decides where BASE_DIR and every
 * folder under it lives.
 */
package com.tencent.liveassistant.util;

import android.content.Context;

import com.tencent.liveassistant.LiveAssistantApplication;

import java.io.File;

import app.util.NetworkUtils;
import app.util.DeviceUtils;

public final class AppEnvConstants {

  public static String TAG = "AppEnvConstants";

  public static final boolean ENABLE_LOGGING = true;

  public static final boolean ENABLE_DEBUG_TOOLS = false;

  public static final boolean ENABLE_CRASH_REPORT = true;

  public static final int VERSION_CODE = 1000630;

  public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

  public static final String WX_APP_ID = "YOUR_WX_APP_ID";

  public static final String SDK_ACCESS_KEY = "YOUR_SDK_ACCESS_KEY";

  public static final String SDK_ACCESS_SECRET = "YOUR_SDK_ACCESS_SECRET";

  public static final String QQ_SDK_APP_ID = "YOUR_QQ_APP_ID";

  public static final boolean ENABLE_EXPERIMENT = false;

  public static final String PLATFORM_NAME = "QQLive";

  public static final String PRODUCT_ID = "010039";

  /**
   * Environment selectors, each paired with one of the config names below.
   */
  public static final int ENV_RELEASE = 0;
  public static final int ENV_DEBUG = 1;
  public static final int ENV_DEV = 2;

  public static final String RELEASE_CONFIG_NAME = "egame_asst.release.default";

  public static final String DEBUG_CONFIG_NAME = "egame_asst.debug.default";
  public static final String DEV_CONFIG_NAME = "egame_asst.dev.default";

  public static final String PHOTO_DIR_NAME = "photo/";

  public static final int APP_VERSION_NUMBER =
      DeviceUtils.getVersionCode(LiveAssistantApplication.getInstance());
  public static final String APP_VERSION_NAME =
      DeviceUtils.getVersionName(LiveAssistantApplication.getInstance());

  public static final String APP_CHANNEL_ID = getAppChannel(LiveAssistantApplication.getInstance());

  public static final String DEVICE_ID =
      DeviceUtils.getDeviceId(LiveAssistantApplication.getInstance());
  /**
   * The subfolders below are built from BASE_DIR at class load, so assigning BASE_DIR later does
   * not move them.
   */
  public static String BASE_DIR = getStorageRoot() + "/";
  public static String FRESCO_DIR = BASE_DIR + "freso/";
  public static String SHARE_PIC_DIR = BASE_DIR + "sharepic/";
  public static final String CAPTURE_DIR = BASE_DIR + "capture/";
  public static String APK_DIR = BASE_DIR + "apk/";
  public static String XLOG_DIR = BASE_DIR + "xlog/";
  /**
   * Log folder inside internal storage, whether or not BASE_DIR is on external storage.
   */
  public static String XLOG_INTERNAL_DIR =
      LiveAssistantApplication.getInstance().getFilesDir().getAbsolutePath()
          + File.separator
          + "xlog/";

  /**
   * 获取存储根路径，外部存储有sdcard存储在sdcard，无sdcard存储在应用目录
   *
   * @return 存储路径
   */
  public static String getStorageRoot() {
    // Prefers the app's external files directory and falls back to the internal one when that is
    // null or an exception is thrown; returns null when there is no application instance.
    Context context = null;
    try {
      context = LiveAssistantApplication.getInstance();
      if (context != null) {
        File researchDir = context.getExternalFilesDir(null);
        if (researchDir == null) {
          researchDir = context.getFilesDir();
        }
        return researchDir != null ? researchDir.getAbsolutePath() : null;
      }
    } catch (Exception e) {
      File internalDir = null;
      if (context != null) {
        internalDir = context.getFilesDir();
      }
      return internalDir != null ? internalDir.getAbsolutePath() : null;
    }
    return null;
  }

  public static String getAppChannel(Context context) {
    String appChannel = NetworkUtils.getChannel(LiveAssistantApplication.getInstance());
    // A null channel becomes an empty string, so APP_CHANNEL_ID is never null.
    return appChannel == null ? "" : appChannel;
  }
}
