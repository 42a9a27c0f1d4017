/*
 * Three processing outcomes with codes 0, 1 and 2, each equal to its slot index. Each one is
 * registered in VALUES so it can be found by code or by "EM_" name.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class ProcessStatus
  implements Serializable
{
  // Indexed by declaration position; must exist before the constants below are built
  private static ProcessStatus[] VALUES = new ProcessStatus[3];
  public static final ProcessStatus ALL_PROCESS_OK;
  public static final int OK_CODE = 0;
  /**
   * Field initializers and the static block run in source order. This constant therefore fills
   * slot 2 first, and the block below fills slots 0 and 1, so all three are set once class
   * initialization ends.
   */
  public static final ProcessStatus ILLEGAL_PROCESS_STOP = new ProcessStatus(2, 2, "EM_ILLEGAL_PROCESS_STOP");
  public static final ProcessStatus ILLEGAL_PROCESS_WARN;
  public static final int STOP_CODE = 2;
  public static final int WARN_CODE = 1;
  private int __value;
  private String __T = new String();
  
  static
  {
    ALL_PROCESS_OK = new ProcessStatus(0, 0, "EM_ALL_PROCESS_OK");
    ILLEGAL_PROCESS_WARN = new ProcessStatus(1, 1, "EM_ILLEGAL_PROCESS_WARN");
  }
  
  private ProcessStatus(int index, int value, String name)
  {
    __T = name;
    __value = value;
    VALUES[index] = this;
  }
  
  /**
   * Linear search by code; fromCode(3) or any negative code returns null.
   */
  public static ProcessStatus fromCode(int code)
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
  
  public static ProcessStatus fromName(String name)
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
