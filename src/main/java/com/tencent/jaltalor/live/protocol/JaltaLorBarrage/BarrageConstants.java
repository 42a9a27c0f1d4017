/*
 * Holds three named int constants with the values 0, 1 and 2, and no state or methods.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import java.io.Serializable;

public final class BarrageConstants
  implements Serializable
{
  public static final int KIND_ONE = 1;
  public static final int KIND_TWO = 2;
  public static final int KIND_ZERO = 0;
}
