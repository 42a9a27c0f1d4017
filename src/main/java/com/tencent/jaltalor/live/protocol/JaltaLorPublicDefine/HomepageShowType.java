/*
 * Two-value code table for homepage display: each constant stores a code and an "EM_" name and
 * registers itself in VALUES, where fromCode and fromName search it linearly.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class HomepageShowType
  implements Serializable
{
  // Indexed by declaration position; must exist before the constants below are built
  private static HomepageShowType[] VALUES = new HomepageShowType[2];
  public static final int BLACK_LIST_CODE = 2;
  /**
   * Slot 1 holds code 2 and slot 0 holds code 1, so each slot index is one less than its code, and
   * fromCode(0) returns null.
   */
  public static final HomepageShowType HOMEPAGE_BLACK_LIST = new HomepageShowType(1, 2, "EM_HOMEPAGE_BLACK_LIST");
  public static final HomepageShowType HOMEPAGE_NOT_SHOW;
  public static final int NOT_SHOW_CODE = 1;
  private int __value;
  private String __T = new String();
  
  static
  {
    // Runs after the field initializers above, so VALUES already exists and slot 1 is already
    // filled.
    HOMEPAGE_NOT_SHOW = new HomepageShowType(0, 1, "EM_HOMEPAGE_NOT_SHOW");
  }
  
  private HomepageShowType(int index, int value, String name)
  {
    __T = name;
    __value = value;
    VALUES[index] = this;
  }
  
  public static HomepageShowType fromCode(int code)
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
  
  public static HomepageShowType fromName(String name)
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
