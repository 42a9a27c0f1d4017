/*
 * A final class holding two public int constants, 0 and 1, and no other state or behaviour.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorLevelRead;

import java.io.Serializable;

/**
 * 等级相关常量定义
 */
public final class LevelConstants implements Serializable {
  private static final long serialVersionUID = 0L;

  public static final int _DEFAULT_VALUE = 0;

  public static final int ALTERNATE_VALUE = 1;
}
