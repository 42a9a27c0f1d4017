/*
 * State codes for one game round. Most codes rise in steps of 10 from idle to round end, and the
 * reconnect pair 140 and 141 breaks that step. The arrows in the member comments mark which way
 * each message flows: those with <-- and those with --> carry opposite directions, and 20 carries
 * both.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import java.io.Serializable;

/**
 * 游戏状态码
 */
public final class GameStateCodes implements Serializable {
  /** 未开始开黑(<--) */
  public static final int CODE_0 = 0;
  /** 等待匹配(<--) */
  public static final int CODE_10 = 10;
  /** 匹配完成(-->|<--) */
  public static final int CODE_20 = 20;
  /** 加载进度上报(<--) */
  public static final int CODE_30 = 30;
  /** 广播加载进度(-->) */
  public static final int CODE_40 = 40;
  /** 加载完成(<--) */
  public static final int CODE_50 = 50;
  /** 等待开始对局(<--) */
  public static final int CODE_60 = 60;
  /** 广播开始对局(-->) */
  public static final int CODE_70 = 70;
  /** 广播重连消息(-->) */
  public static final int CODE_80 = 80;
  /** 对局结束步骤1(<--) */
  public static final int CODE_90 = 90;
  
  /**
   * Has no description; by value it sits between end step 1 (90) and end step 2 (110).
   */
  public static final int CODE_100 = 100;
  
  /** 对局结束步骤2(<--) */
  public static final int CODE_110 = 110;
  /** 游戏局结束步骤3(<--) */
  public static final int CODE_120 = 120;
  
  /**
   * Has no description; by value it sits after end step 3 (120) and before reconnecting (140).
   */
  public static final int CODE_130 = 130;
  
  /** 正在重连(<--) */
  public static final int CODE_140 = 140;
  /** 重连失败(-->) */
  public static final int CODE_141 = 141;
  private static final long serialVersionUID = 0L;
}
