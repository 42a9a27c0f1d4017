/*
 * Two-value table of ban kinds with codes 1 and 2; each constant registers itself in VALUES so it
 * can be looked up by code or by "EM_" name.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class LiveBannedType
  implements Serializable
{
  // Indexed by declaration position; must exist before the constants below are built
  private static LiveBannedType[] VALUES = new LiveBannedType[2];
  public static final LiveBannedType LIVE_BANNED_TYPE_ROOM;
  /**
   * This constant is built first, into slot 1 with code 2. The static block below then fills slot
   * 0 with code 1, so both slots are set before any lookup can run.
   */
  public static final LiveBannedType LIVE_BANNED_TYPE_TIME = new LiveBannedType(1, 2, "EM_LIVE_BANNED_TYPE_TIME");
  public static final int ROOM_CODE = 1;
  public static final int TIME_CODE = 2;
  private int __value;
  private String __T = new String();
  
  static
  {
    LIVE_BANNED_TYPE_ROOM = new LiveBannedType(0, 1, "EM_LIVE_BANNED_TYPE_ROOM");
  }
  
  private LiveBannedType(int index, int value, String name)
  {
    __T = name;
    __value = value;
    VALUES[index] = this;
  }
  
  /**
   * Codes start at 1, so fromCode(0) scans both slots and returns null.
   */
  public static LiveBannedType fromCode(int code)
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
  
  public static LiveBannedType fromName(String name)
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
