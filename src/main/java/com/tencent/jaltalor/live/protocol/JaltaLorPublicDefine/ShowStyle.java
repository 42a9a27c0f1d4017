/*
 * Nine display-style constants whose codes 0 to 8 equal their slot indices in VALUES. Each
 * constructor registers its instance there, and fromCode and fromName scan the array linearly. The
 * int *_CODE fields match the constants' codes; for example, FOUR_BLOCK_CODE is 1 for
 * SHOW_STYLE_4_BLOCK and ONE_BLOCK_CODE is 2 for SHOW_STYLE_1_BLOCK.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class ShowStyle
  implements Serializable
{
  // Indexed by declaration position; must exist before the constants below are built
  private static ShowStyle[] VALUES = new ShowStyle[9];
  public static final int BANNER_CODE = 0;
  public static final int FEED_CODE = 5;
  public static final int FOUR_BLOCK_CODE = 1;
  public static final int LINE_CODE = 4;
  public static final int ONE_BLOCK_CODE = 2;
  public static final int PROFILE_CODE = 3;
  public static final int RESERVE_CODE = 6;
  /**
   * The constants are built out of index order (2, 1, 0, 5 and so on), yet all nine slots are
   * filled before any lookup. VALUES is created first, and every constant is built during class
   * initialization.
   */
  public static final ShowStyle SHOW_STYLE_1_BLOCK = new ShowStyle(2, 2, "EM_SHOW_STYLE_1_BLOCK");
  public static final ShowStyle SHOW_STYLE_4_BLOCK = new ShowStyle(1, 1, "EM_SHOW_STYLE_4_BLOCK");
  public static final ShowStyle SHOW_STYLE_BANNER = new ShowStyle(0, 0, "EM_SHOW_STYLE_BANNER");
  public static final ShowStyle SHOW_STYLE_FEED = new ShowStyle(5, 5, "EM_SHOW_STYLE_FEED");
  public static final ShowStyle SHOW_STYLE_LINE = new ShowStyle(4, 4, "EM_SHOW_STYLE_LINE");
  public static final ShowStyle SHOW_STYLE_PROFILE = new ShowStyle(3, 3, "EM_SHOW_STYLE_PROFILE");
  public static final ShowStyle SHOW_STYLE_RESERVE = new ShowStyle(6, 6, "EM_SHOW_STYLE_RESERVE");
  public static final ShowStyle SHOW_STYLE_TOP_MENU = new ShowStyle(7, 7, "EM_SHOW_STYLE_TOP_MENU");
  public static final ShowStyle SHOW_STYLE_USER_FOLLOW = new ShowStyle(8, 8, "EM_SHOW_STYLE_USER_FOLLOW");
  public static final int TOP_MENU_CODE = 7;
  public static final int USER_FOLLOW_CODE = 8;
  private int __value;
  private String __T = new String();
  
  private ShowStyle(int index, int value, String name)
  {
    __T = name;
    __value = value;
    VALUES[index] = this;
  }
  
  /**
   * Returns null for any code outside 0 to 8; for example, fromCode(9) returns null after nine
   * comparisons.
   */
  public static ShowStyle fromCode(int code)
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
   * Matches the stored name exactly, such as "EM_SHOW_STYLE_4_BLOCK"; a null or unknown name
   * returns null.
   */
  public static ShowStyle fromName(String name)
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
