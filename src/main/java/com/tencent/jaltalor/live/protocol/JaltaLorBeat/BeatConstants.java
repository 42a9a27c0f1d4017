/*
 * Holds two named int constants, with the values 1 and 2, and nothing else.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBeat;

import java.io.Serializable;

public final class BeatConstants
  implements Serializable
{
  public static final int KIND_ONE = 1;
  public static final int KIND_TWO = 2;
}
