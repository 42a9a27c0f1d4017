/*
 * Team-size mode codes, from 0 for 1v1 through 2 for 5v5.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import java.io.Serializable;

public final class ModeCodes implements Serializable {
  /** 1v1 */
  public static final int CODE_0 = 0;
  /** 2v2 */
  public static final int CODE_1 = 1;
  /** 5v5 */
  public static final int CODE_2 = 2;
  private static final long serialVersionUID = 0L;
}
