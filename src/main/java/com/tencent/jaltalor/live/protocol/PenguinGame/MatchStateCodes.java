package com.tencent.jaltalor.live.protocol.PenguinGame;

import java.io.Serializable;

/**
 * 开黑状态码
 */
public final class MatchStateCodes implements Serializable {
  /** 未开播 */
  public static final int CODE_0 = 0;
  /** 等待别人邀请 or 邀请别人*/
  public static final int CODE_10 = 10;
  /** 已被邀请 or 已邀请别人 */
  public static final int CODE_20 = 20;
  /** 邀请已同意 or 邀请同意其他人 */
  public static final int CODE_30 = 30;
  /** 主动匹配等待中 */
  public static final int CODE_35 = 35;
  /** 已邀请/被邀请的主播准备弹窗 */
  public static final int CODE_40 = 40;
  /** 匹配到主播终端开游戏匹配中 */
  public static final int CODE_50 = 50;
  /** 匹配到主播终端准备弹窗 */
  public static final int CODE_60 = 60;
  /** 匹配失败 */
  public static final int CODE_70 = 70;
  /** 被游戏端拉起(〇_〇) */
  public static final int CODE_80 = 80;
  /** 游戏中(~_~) */
  public static final int CODE_90 = 90;
  /** others */
  public static final int CODE_100 = 100;
  /** 禁止连麦 */
  public static final int CODE_101 = 101;
  /**
   * Codes step by 10 except for two. 35 sits between accepted invite (30) and the ready popup
   * (40), and 101 follows the catch-all 100.
   */
  private static final long serialVersionUID = 0L;
}
