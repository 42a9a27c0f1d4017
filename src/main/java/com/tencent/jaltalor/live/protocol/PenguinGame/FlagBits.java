/*
 * Bit flags for one int field. Each constant is a distinct power of two, so flags combine with
 * bitwise OR and are tested with AND. For example, FLAG_1 | FLAG_8 gives 9, and 9 & FLAG_16 is 0,
 * so that flag is clear.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import java.io.Serializable;

public final class FlagBits implements Serializable {
  /** 是否为约战(VS)玩法 */
  public static final int FLAG_1 = 1;
  /** 是否在量子服使用过TRTC */
  public static final int FLAG_2 = 2;
  /** 是否在量子服使用过共振IM */
  public static final int FLAG_4 = 4;
  /** 可否随机匹配上观众连麦(VS专用) */
  public static final int FLAG_8 = 8;
  /** 可否匹配附近(VS专用) */
  public static final int FLAG_16 = 16;
  /** 可否匹配潜在主播(VS专用) */
  public static final int FLAG_32 = 32;
  /** 是否支持精彩时刻(仅VS单排/约战支持) */
  public static final int FLAG_64 = 64;
  /** 可否匹配点刷主播 */
  public static final int FLAG_128 = 128;
  /** 可否匹配到国际服 */
  public static final int FLAG_256 = 256;
  private static final long serialVersionUID = 0L;
}
