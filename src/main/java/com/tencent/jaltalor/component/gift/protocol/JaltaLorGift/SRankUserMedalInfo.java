package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Two ints under numbers 0 and 1, both always written. readFrom and writeTo must keep the same
 * pairing.
 */
public final class SRankUserMedalInfo
   extends g_2
{
  public int medal_id;
  public int medal_level;

  public SRankUserMedalInfo()
  {
    this.medal_id = 0;
    this.medal_level = 0;
  }
  
  @Override
  public void readFrom(e_2 jce)
  {
    this.medal_id = jce.a(this.medal_id, 0, false);
    this.medal_level = jce.a(this.medal_level, 1, false);
  }
  
  @Override
  public void writeTo(f_2 jce)
  {
    jce.a(this.medal_id, 0);
    jce.a(this.medal_level, 1);
  }
  
  public SRankUserMedalInfo(int medal_id, int medal_level)
  {
    this.medal_id = medal_id;
    this.medal_level = medal_level;
  }

}
