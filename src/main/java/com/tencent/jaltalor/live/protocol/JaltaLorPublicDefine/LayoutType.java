/*
 * Fourteen layout-type constants, each pairing an int code with an "EM_LAYOUT_TYPE_" name. Each
 * *_CODE int equals getCode() of the matching constant; for example, FEED_CODE is 8, the code of
 * LAYOUT_TYPE_FEED. Each constructor registers its instance in VALUES at an index that here always
 * equals its code. fromCode and fromName walk that array from slot 0 upward.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class LayoutType
  implements Serializable
{
  // Indexed by declaration position; must exist before the constants below are built
  private static LayoutType[] VALUES = new LayoutType[14];
  public static final int ANCHOR_CODE = 2;
  public static final int BANNER_CODE = 1;
  public static final int DEFAULT_CODE = 0;
  public static final int FEED_CODE = 8;
  public static final int GAME_CODE = 3;
  public static final int HOT_CODE = 4;
  /**
   * Declaration order is not index order, since the indices run 2, 1, 0, 8, 3 and so on. Together
   * they fill all fourteen slots from 0 to 13. The scans rely on this, because a null slot would
   * fail on getCode().
   */
  public static final LayoutType LAYOUT_TYPE_ANCHOR = new LayoutType(2, 2, "EM_LAYOUT_TYPE_ANCHOR");
  public static final LayoutType LAYOUT_TYPE_BANNER = new LayoutType(1, 1, "EM_LAYOUT_TYPE_BANNER");
  public static final LayoutType LAYOUT_TYPE_DEFAULT = new LayoutType(0, 0, "EM_LAYOUT_TYPE_DEFAULT");
  public static final LayoutType LAYOUT_TYPE_FEED = new LayoutType(8, 8, "EM_LAYOUT_TYPE_FEED");
  public static final LayoutType LAYOUT_TYPE_GAME = new LayoutType(3, 3, "EM_LAYOUT_TYPE_GAME");
  public static final LayoutType LAYOUT_TYPE_HOT = new LayoutType(4, 4, "EM_LAYOUT_TYPE_HOT");
  public static final LayoutType LAYOUT_TYPE_NEW = new LayoutType(5, 5, "EM_LAYOUT_TYPE_NEW");
  public static final LayoutType LAYOUT_TYPE_RACE = new LayoutType(7, 7, "EM_LAYOUT_TYPE_RACE");
  public static final LayoutType LAYOUT_TYPE_RECOMMEND = new LayoutType(6, 6, "EM_LAYOUT_TYPE_RECOMMEND");
  public static final LayoutType LAYOUT_TYPE_TEST = new LayoutType(9, 9, "EM_LAYOUT_TYPE_TEST");
  public static final LayoutType LAYOUT_TYPE_TOP_MENU = new LayoutType(13, 13, "EM_LAYOUT_TYPE_TOP_MENU");
  public static final LayoutType LAYOUT_TYPE_USER_FOLLOW = new LayoutType(11, 11, "EM_LAYOUT_TYPE_USER_FOLLOW");
  public static final LayoutType LAYOUT_TYPE_USER_GAME = new LayoutType(10, 10, "EM_LAYOUT_TYPE_USER_GAME");
  public static final LayoutType LAYOUT_TYPE_USER_RESERVE = new LayoutType(12, 12, "EM_LAYOUT_TYPE_USER_RESERVE");
  public static final int NEW_CODE = 5;
  public static final int RACE_CODE = 7;
  public static final int RECOMMEND_CODE = 6;
  public static final int TEST_CODE = 9;
  public static final int TOP_MENU_CODE = 13;
  public static final int USER_FOLLOW_CODE = 11;
  public static final int USER_GAME_CODE = 10;
  public static final int USER_RESERVE_CODE = 12;
  private int __value;
  private String __T;
  
  /**
   * Called only from the static field initializers; an index of 14 or more would make the array
   * store throw ArrayIndexOutOfBoundsException during class initialization.
   */
  private LayoutType(int index, int value, String name)
  {
    __T = new String();
    __T = name;
    __value = value;
    VALUES[index] = this;
  }
  
  /**
   * A linear search takes up to fourteen comparisons; for example, fromCode(13) matches
   * LAYOUT_TYPE_TOP_MENU only at the last slot. An unknown code returns null.
   */
  public static LayoutType fromCode(int code)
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
   * Matching is exact and case-sensitive on the full name, so "EM_LAYOUT_TYPE_FEED" finds slot 8
   * while "LAYOUT_TYPE_FEED" returns null. A null argument also returns null, since equals(null)
   * is false.
   */
  public static LayoutType fromName(String name)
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
