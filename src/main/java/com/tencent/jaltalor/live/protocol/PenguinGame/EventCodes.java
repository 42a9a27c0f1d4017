package com.tencent.jaltalor.live.protocol.PenguinGame;

import java.io.Serializable;

/**
 * 事件码,游戏端通知
 */
public final class EventCodes implements Serializable {
  /**
   * Codes 10 to 80 go activity=>SPKGame in steps of 10. 81 follows 80 but goes
   * treasureBox=>wnsservice.
   */
  public static final int CODE_0 = 0;
  /** 博士上报游戏支持该模式信令 1:SPKGame,后面还有其他 */
  public static final int CODE_10 = 10;
  /** 进入匹配阶段 activity=>SPKGame */
  public static final int CODE_20 = 20;
  /** 匹配完成上报 activity=>SPKGame */
  public static final int CODE_30 = 30;
  /** 进入战斗加载器 activity=>SPKGame */
  public static final int CODE_40 = 40;
  /** 战斗加载完成 activity=>SPKGame */
  public static final int CODE_50 = 50;
  /** 开始游戏对局数据 activity=>SPKGame */
  public static final int CODE_60 = 60;
  /** 进入结算界面 activity=>SPKGame */
  public static final int CODE_70 = 70;
  /** 游戏上报退出信令时 activity=>SPKGame */
  public static final int CODE_80 = 80;
  /** 上报对局tags，封面 treasureBox=>wnsservice */
  public static final int CODE_81 = 81;
  private static final long serialVersionUID = 0L;
}
