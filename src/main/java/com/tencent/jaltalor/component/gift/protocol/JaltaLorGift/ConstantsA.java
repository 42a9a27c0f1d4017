/*
 * Holds two int constants, _FIRST as 0 and _SECOND as 1, for shared use.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import java.io.Serializable;

public final class ConstantsA
  implements Serializable
{
  public static final int _FIRST = 0;
  public static final int _SECOND = 1;
}
