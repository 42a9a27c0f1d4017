/*
 * Round-end summary states; 21 sits next to 20 instead of following the steps of ten.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import java.io.Serializable;

/**
 * 对局结束游戏总结状态
 */
public final class RoundCodes implements Serializable {
  public static final int CODE_0 = 0;
  public static final int CODE_10 = 10;
  public static final int CODE_20 = 20;
  public static final int CODE_21 = 21;
  private static final long serialVersionUID = 0L;
}
