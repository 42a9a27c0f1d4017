/*
 * Holds three int constants numbered from 0, with FIRST through THIRD as 0, 1 and 2.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import java.io.Serializable;

public final class ConstantsD
  implements Serializable
{
  public static final int FIRST = 0;
  public static final int SECOND = 1;
  public static final int THIRD = 2;
}
