/*
 * Holds two int constants numbered from 0: FIRST is 0 and SECOND is 1.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import java.io.Serializable;

public final class ConstantsG
  implements Serializable
{
  public static final int FIRST = 0;
  public static final int SECOND = 1;
}
