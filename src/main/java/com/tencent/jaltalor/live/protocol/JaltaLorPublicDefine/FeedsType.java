/*
 * Maps each feeds-type integer code to one shared constant and back, either by code or by its
 * "EM_" name string. Every constructor call stores the new instance in VALUES at its given index,
 * and fromCode and fromName find constants by a linear scan of that array. In this class each
 * index equals its code.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class FeedsType
  implements Serializable
{
  // Indexed by declaration position; must exist before the constants below are built
  private static FeedsType[] VALUES = new FeedsType[6];
  public static final int BEGIN_CODE = 0;
  public static final int END_CODE = 5;
  /**
   * These six constants fill every slot from 0 to 5, so the lookup scans never meet a null entry.
   * A new constant needs a larger array and an unused index.
   */
  public static final FeedsType FEEDS_TYPE_BEGIN = new FeedsType(0, 0, "EM_FEEDS_TYPE_BEGIN");
  public static final FeedsType FEEDS_TYPE_END = new FeedsType(5, 5, "EM_FEEDS_TYPE_END");
  public static final FeedsType FEEDS_TYPE_LIVE = new FeedsType(2, 2, "EM_FEEDS_TYPE_LIVE");
  public static final FeedsType FEEDS_TYPE_NEWS = new FeedsType(4, 4, "EM_FEEDS_TYPE_NEWS");
  public static final FeedsType FEEDS_TYPE_NORMAL = new FeedsType(1, 1, "EM_FEEDS_TYPE_NORMAL");
  public static final FeedsType FEEDS_TYPE_VIDEO = new FeedsType(3, 3, "EM_FEEDS_TYPE_VIDEO");
  public static final int LIVE_CODE = 2;
  public static final int NEWS_CODE = 4;
  public static final int NORMAL_CODE = 1;
  public static final int VIDEO_CODE = 3;
  private int __value;
  private String __T = new String();
  
  private FeedsType(int index, int value, String name)
  {
    __T = name;
    __value = value;
    VALUES[index] = this;
  }
  
  /**
   * Returns null when no constant has the code; for example, fromCode(6) scans all six slots and
   * falls through.
   */
  public static FeedsType fromCode(int code)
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
  
  public static FeedsType fromName(String name)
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
