/*
 * Holds three int constants numbered from 1, with FIRST through THIRD as 1, 2 and 3.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import java.io.Serializable;

public final class ConstantsC
  implements Serializable
{
  public static final int FIRST = 1;
  public static final int SECOND = 2;
  public static final int THIRD = 3;
}
