/*
 * Three message-delivery kinds with codes 1, 2 and 3. The constructor stores them at slots 0, 1
 * and 2 of VALUES, and a linear scan finds them again by code or by "EM_" name.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class MsgType
  implements Serializable
{
  public static final int BROADCAST_CODE = 1;
  public static final MsgType MSG_TYPE_BROADCAST;
  public static final MsgType MSG_TYPE_MULTICAST;
  public static final MsgType MSG_TYPE_SINGLECAST;
  public static final int MULTICAST_CODE = 2;
  private static MsgType[] VALUES;
  public static final int SINGLECAST_CODE = 3;
  private int __value;
  private String __T = new String();
  
  static
  {
    // The lookup table must exist before any constant registers itself
    VALUES = new MsgType[3];
    MSG_TYPE_BROADCAST = new MsgType(0, 1, "EM_MSG_TYPE_BROADCAST");
    MSG_TYPE_MULTICAST = new MsgType(1, 2, "EM_MSG_TYPE_MULTICAST");
    MSG_TYPE_SINGLECAST = new MsgType(2, 3, "EM_MSG_TYPE_SINGLECAST");
  }
  
  /**
   * Index and value are separate arguments because here they differ by one; for example,
   * MSG_TYPE_MULTICAST sits in slot 1 with code 2.
   */
  private MsgType(int index, int value, String name)
  {
    __T = name;
    __value = value;
    VALUES[index] = this;
  }
  
  /**
   * No constant has code 0, so fromCode(0) returns null, as does any code above 3.
   */
  public static MsgType fromCode(int code)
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
  
  public static MsgType fromName(String name)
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
