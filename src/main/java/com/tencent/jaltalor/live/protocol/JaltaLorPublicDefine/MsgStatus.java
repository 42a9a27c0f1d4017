/*
 * Message-status constants keyed by int code, with lookups by code or by "EM_" name over the
 * VALUES array that each constructor fills. Every constant here is built inside one static block,
 * in index order from 0 to 5.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class MsgStatus
  implements Serializable
{
  public static final int DELETE_CODE = 1000;
  public static final int HAVE_READ_CODE = 1;
  public static final MsgStatus MSG_STATUS_DELETE;
  public static final MsgStatus MSG_STATUS_HAVE_READ;
  public static final MsgStatus MSG_STATUS_OPT_DISABLED;
  public static final MsgStatus MSG_STATUS_OPT_NO;
  public static final MsgStatus MSG_STATUS_OPT_YES;
  public static final MsgStatus MSG_STATUS_UNREAD;
  public static final int OPT_DISABLED_CODE = 4;
  public static final int OPT_NO_CODE = 3;
  public static final int OPT_YES_CODE = 2;
  private static MsgStatus[] VALUES;
  public static final int UNREAD_CODE = 0;
  private int __value;
  private String __T = new String();
  
  static
  {
    // The lookup table must exist before any constant registers itself
    VALUES = new MsgStatus[6];
    MSG_STATUS_UNREAD = new MsgStatus(0, 0, "EM_MSG_STATUS_UNREAD");
    MSG_STATUS_HAVE_READ = new MsgStatus(1, 1, "EM_MSG_STATUS_HAVE_READ");
    MSG_STATUS_OPT_YES = new MsgStatus(2, 2, "EM_MSG_STATUS_OPT_YES");
    MSG_STATUS_OPT_NO = new MsgStatus(3, 3, "EM_MSG_STATUS_OPT_NO");
    MSG_STATUS_OPT_DISABLED = new MsgStatus(4, 4, "EM_MSG_STATUS_OPT_DISABLED");
    // The last slot breaks the pattern of index equal to code: slot 5 holds code 1000, which
    // matches DELETE_CODE.
    MSG_STATUS_DELETE = new MsgStatus(5, 1000, "EM_MSG_STATUS_DELETE");
  }
  
  private MsgStatus(int index, int value, String name)
  {
    __T = name;
    __value = value;
    VALUES[index] = this;
  }
  
  /**
   * Compares codes, not indices. So fromCode(1000) returns MSG_STATUS_DELETE after six
   * comparisons, while fromCode(5) finds nothing and returns null.
   */
  public static MsgStatus fromCode(int code)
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
   * Returns null for a null or unknown name; the match must be exact, such as
   * "EM_MSG_STATUS_DELETE".
   */
  public static MsgStatus fromName(String name)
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
