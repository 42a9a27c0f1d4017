/*
 * Pairs a medal_id with a medal_level as a JCE struct on tags 0 and 1. Both are ints that default
 * to 0 and are always written. It is the element type of the used_medals list in
 * SRankUserPrivInfo.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRankUserMedalInfo
   extends JceStruct
{
  public int medal_id;
  public int medal_level;

  public SRankUserMedalInfo()
  {
    this.medal_id = 0;
    this.medal_level = 0;
  }
  
  @Override
  public void readFrom(JceInputStream jce)
  {
    this.medal_id = jce.read(this.medal_id, 0, false);
    this.medal_level = jce.read(this.medal_level, 1, false);
  }
  
  @Override
  public void writeTo(JceOutputStream jce)
  {
    jce.write(this.medal_id, 0);
    jce.write(this.medal_level, 1);
  }
  
  public SRankUserMedalInfo(int medal_id, int medal_level)
  {
    this.medal_id = medal_id;
    this.medal_level = medal_level;
  }

}
