package com.tencent.liveassistant.util;

import android.app.Activity;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.constant.PhotoConst;

public class ActivityUtils {

  /**
   * The name is unique only per millisecond. Two calls in the same millisecond give the same path.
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
   * isAlternate picks the animation set and isOpen picks opening or closing.
   * overridePendingTransition only applies when called right after startActivity or finish.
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
}
