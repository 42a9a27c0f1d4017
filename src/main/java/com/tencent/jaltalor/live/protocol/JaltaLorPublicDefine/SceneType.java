/*
 * Fifteen scene constants, with lookups by code or by "EM_SCENSE_" name over VALUES, which each
 * constructor fills at its index. Apart from SCENE_ALL at 0, every code is a distinct power of two
 * from 1 up to 8192, so each one occupies its own bit. From slot 3 onward the slot index no longer
 * equals the code.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class SceneType
  implements Serializable
{
  public static final int ALL_CODE = 0;
  // Indexed by declaration position; must exist before the constants below are built
  private static SceneType[] VALUES = new SceneType[15];
  public static final int APP_NORMAL_LIVE_CODE = 1;
  public static final int APP_NORMAL_RECORD_CODE = 2;
  public static final int APP_RACE_LIVE_CODE = 4;
  public static final int APP_RACE_RECORD_CODE = 8;
  public static final int SHARE_NORMAL_LIVE_CODE = 16;
  public static final int SHARE_NORMAL_RECORD_CODE = 32;
  public static final int SHARE_RACE_LIVE_CODE = 64;
  public static final int SHARE_RACE_RECORD_CODE = 128;
  public static final int OUTER_ADMIN_CODE = 256;
  public static final int INNER_ADMIN_CODE = 512;
  public static final int EMB_GAME_SDK_CODE = 1024;
  public static final int LIVE_ASSIS_CODE = 2048;
  public static final int OUTER_SDK_CODE = 4096;
  public static final int PC_OBS_CODE = 8192;
  /**
   * These constants fill slots 0 to 14 in order. For n of 1 or more, slot n holds code 2 to the
   * power n-1; for example, slot 9 holds 256 and slot 14 holds 8192.
   */
  public static final SceneType SCENE_ALL = new SceneType(0, 0, "EM_SCENSE_ALL");
  public static final SceneType SCENE_APP_NORMAL_LIVE = new SceneType(1, 1, "EM_SCENSE_APP_NORMAL_LIVE");
  public static final SceneType SCENE_APP_NORMAL_RECORD = new SceneType(2, 2, "EM_SCENSE_APP_NORMAL_RECORD");
  public static final SceneType SCENE_APP_RACE_LIVE = new SceneType(3, 4, "EM_SCENSE_APP_RACE_LIVE");
  public static final SceneType SCENE_APP_RACE_RECORD = new SceneType(4, 8, "EM_SCENSE_APP_RACE_RECORD");
  public static final SceneType SCENE_SHARE_NORMAL_LIVE = new SceneType(5, 16, "EM_SCENSE_SHARE_NORMAL_LIVE");
  public static final SceneType SCENE_SHARE_NORMAL_RECORD = new SceneType(6, 32, "EM_SCENSE_SHARE_NORMAL_RECORD");
  public static final SceneType SCENE_SHARE_RACE_LIVE = new SceneType(7, 64, "EM_SCENSE_SHARE_RACE_LIVE");
  public static final SceneType SCENE_SHARE_RACE_RECORD = new SceneType(8, 128, "EM_SCENSE_SHARE_RACE_RECORD");
  public static final SceneType SCENE_OUTER_ADMIN = new SceneType(9, 256, "EM_SCENSE_OUTER_ADMIN");
  public static final SceneType SCENE_INNER_ADMIN = new SceneType(10, 512, "EM_SCENSE_INNER_ADMIN");
  public static final SceneType SCENE_EMB_GAME_SDK = new SceneType(11, 1024, "EM_SCENSE_EMB_GAME_SDK");
  public static final SceneType SCENE_LIVE_ASSIS = new SceneType(12, 2048, "EM_SCENSE_LIVE_ASSIS");
  public static final SceneType SCENE_OUTER_SDK = new SceneType(13, 4096, "EM_SCENSE_OUTER_SDK");
  public static final SceneType SCENE_PC_OBS = new SceneType(14, 8192, "EM_SCENSE_PC_OBS");
  private int __value;
  private String __T = new String();
  
  private SceneType(int index, int value, String name)
  {
    __T = name;
    __value = value;
    VALUES[index] = this;
  }
  
  /**
   * Matches only a single exact code. A combined value such as 3 (1 plus 2) matches no constant
   * and returns null, while fromCode(4) returns SCENE_APP_RACE_LIVE from slot 3.
   */
  public static SceneType fromCode(int code)
  {
    int i = 0;
    while (i < VALUES.length)
    {
      if (VALUES[i].getCode() == code) {
        return VALUES[i];
      }
      i += 1;
    }
    return null;
  }
  
  /**
   * Names use the spelling "SCENSE", so fromName("EM_SCENSE_PC_OBS") returns SCENE_PC_OBS while
   * "EM_SCENE_PC_OBS" returns null. A null name also returns null.
   */
  public static SceneType fromName(String name)
  {
    int i = 0;
    while (i < VALUES.length)
    {
      if (VALUES[i].toString().equals(name)) {
        return VALUES[i];
      }
      i += 1;
    }
    return null;
  }
  
  public int getCode()
  {
    return __value;
  }
  
  @Override
  public String toString()
  {
    return __T;
  }
}
