package com.tencent.jaltalor.live.protocol.PenguinGame;

import java.io.Serializable;

/**
 * 错误码(主播端)
 */
public final class ErrorCodes implements Serializable {
  /** 主播没开播或参与玩法 */
  public static final int CODE_1004 = 1004;
  /** 主播超时或者取消 */
  public static final int CODE_1005 = 1005;
  /** 请求参数为空 */
  public static final int CODE_1006 = 1006;
  /** 被邀请主播开播或者进入游戏 */
  public static final int CODE_1007 = 1007;
  /** 主播11小时在播时间不足 */
  public static final int CODE_1008 = 1008;
  /** 用户在其它客户端被挤下线 */
  public static final int CODE_1017 = 1017;
  /** 创建对局超过限制人数 */
  public static final int CODE_1018 = 1018;
  /** 找不到匹配对手,匹配失败 */
  public static final int CODE_1019 = 1019;
  /** 主播已经开黑或者匹配 自己调wns拉起游戏无需错误给终端 自己处理即可 */
  public static final int CODE_1020 = 1020;
  /** 已经开过麦 */
  public static final int CODE_1021 = 1021;
  /** 开通时间过短 */
  public static final int CODE_1022 = 1022;
  /** 副卡没权限 */
  public static final int CODE_1023 = 1023;
}
