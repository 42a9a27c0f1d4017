/*
 * Static, stateless navigation helpers: temporary photo paths, paired transition animations, jumps
 * back to the main screen or the home screen, a check that an intent resolves, and builders for
 * the two live-ending intents.
 */
package com.tencent.liveassistant.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.activity.LiveEndingActivity;
import com.tencent.liveassistant.activity.LiveEndingForShareActivity;
import com.tencent.liveassistant.activity.MainActivity;
import com.tencent.liveassistant.constant.PhotoConst;
import com.tencent.liveassistant.data.IntentKey;

/**
 * 页面跳转
 */
public class ActivityUtils {

  /**
   * Paths sit in the temp folder under PhotoConst.PORTRAIT_PATH and are named by the current
   * millisecond, so two calls in the same millisecond return the same path; nothing here creates
   * the folder.
   */
  public static String getPortraitTempPath() {
    return PhotoConst.PORTRAIT_PATH
        + "temp/"
        + System.currentTimeMillis()
        + "_portrait.tmp";
  }

  public static String getCoverTempPath() {
    return PhotoConst.PORTRAIT_PATH + "temp/" + System.currentTimeMillis() + "_cover.tmp";
  }

  /**
   * Picks one of four animation pairs: isAlternate selects the new/finish set over the enter/back
   * set, and isOpen chooses the opening or the closing pair. overridePendingTransition only takes
   * effect right after startActivity or finish, so this must be called at that point.
   */
  public static void applyTransition(Activity activity, boolean isAlternate, boolean isOpen) {
    if (isAlternate) {
      if (isOpen) {
        applyNewAnimation(activity);
      } else {
        applyFinishAnimation(activity);
      }
    } else {
      if (isOpen) {
        applyEnterAnimation(activity);
      } else {
        applyBackAnimation(activity);
      }
    }
  }

  private static void applyNewAnimation(Activity activity) {
    activity.overridePendingTransition(R.anim.activity_new, R.anim.activity_out);
  }

  private static void applyFinishAnimation(Activity activity) {
    activity.overridePendingTransition(R.anim.activity_back, R.anim.activity_finish);
  }

  private static void applyEnterAnimation(Activity activity) {
    activity.overridePendingTransition(R.anim.activity_2_enter_in, R.anim.activity_2_enter_out);
  }

  private static void applyBackAnimation(Activity activity) {
    activity.overridePendingTransition(R.anim.activity_2_back_in, R.anim.activity_2_back_out);
  }

  /**
   * 打开首页，首页之上的页面关闭
   */
  public static void startMainActivity(Context context) {
    Intent intent = new Intent(context, MainActivity.class);
    // CLEAR_TOP finishes any activities above an existing MainActivity in the task.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Starting an activity from a context that is not an Activity needs NEW_TASK.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * 直播、录屏中按返回键：退到后台，直播继续
   */
  public static void handleBackPressed(Activity activity) {
    // Sends the whole task to the background without finishing the activity, even when it is not
    // the task root.
    activity.moveTaskToBack(true);
  }

  /**
   * 没有进程保护设置页时回到桌面，由用户自行设置
   */
  public static void openProcProtectGuide(Activity activity) {
    // Launches the home screen in its own task instead of any settings page.
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_HOME);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
  }

  /**
   * True when at least one activity resolves the intent; the application's package manager is
   * used, not a caller's context.
   */
  public static boolean isIntentAvailable(Intent intent) {
    return !LiveAssistantApplication.getInstance().getPackageManager()
        .queryIntentActivities(intent, 0).isEmpty();
  }

  /**
   * 直播结束分享页
   */
  public static Intent buildLiveEndIntent(Context context, String liveName, String gameName, String gameAppId,
                                          long maxOnlineCount, long liveDuration, String programId, int danmakuCount) {
    // Carries the same six extras as createLiveEndIntent, with the danmaku count in place of a
    // reason.
    Intent intent = new Intent(context, LiveEndingForShareActivity.class);
    intent.putExtra(IntentKey.KEY_LIVE_NAME, liveName);
    intent.putExtra(IntentKey.KEY_GAME_NAME, gameName);
    intent.putExtra(IntentKey.KEY_GAME_APP_ID, gameAppId);
    intent.putExtra(IntentKey.KEY_LIVE_MAX_ONLINE_COUNT, maxOnlineCount);
    intent.putExtra(IntentKey.KEY_LIVE_DURATION, liveDuration);
    intent.putExtra(IntentKey.KEY_PROGRAM_ID, programId);
    intent.putExtra(IntentKey.KEY_LIVE_DANMA_COUNT, danmakuCount);
    return intent;
  }

  /**
   * 直播结束页，reason 为结束原因
   */
  public static Intent createLiveEndIntent(Context context, String liveName, String gameName, String gameAppId,
                                           long maxOnlineCount, long liveDuration, String programId, String reason) {
    // Carries the end reason where buildLiveEndIntent carries a danmaku count.
    Intent intent = new Intent(context, LiveEndingActivity.class);
    intent.putExtra(IntentKey.KEY_LIVE_NAME, liveName);
    intent.putExtra(IntentKey.KEY_GAME_NAME, gameName);
    intent.putExtra(IntentKey.KEY_GAME_APP_ID, gameAppId);
    intent.putExtra(IntentKey.KEY_LIVE_MAX_ONLINE_COUNT, maxOnlineCount);
    intent.putExtra(IntentKey.KEY_LIVE_DURATION, liveDuration);
    intent.putExtra(IntentKey.KEY_PROGRAM_ID, programId);
    intent.putExtra(IntentKey.KEY_REASON, reason);
    return intent;
  }
}
