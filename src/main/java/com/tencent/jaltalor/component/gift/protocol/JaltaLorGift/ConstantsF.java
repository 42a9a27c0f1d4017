/*
 * Holds two int constants numbered from 1: FIRST is 1 and SECOND is 2.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import java.io.Serializable;

public final class ConstantsF
  implements Serializable
{
  public static final int FIRST = 1;
  public static final int SECOND = 2;
}
