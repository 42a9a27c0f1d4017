/*
 * Carries two int fields, is_live on tag 0 and hv_direction on tag 1, as a JCE struct nested in
 * SRankUserItem at tag 6. Both default to 0 and are always written.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRankVideoInfo
   extends JceStruct
{
  public int is_live;
  public int hv_direction;
  public SRankVideoInfo()
  {
    this.is_live = 0;
    this.hv_direction = 0;
  }
  
  @Override
  public void readFrom(JceInputStream jce)
  {
    this.is_live = jce.read(this.is_live, 0, false);
    this.hv_direction = jce.read(this.hv_direction, 1, false);
  }
  
  @Override
  public void writeTo(JceOutputStream jce)
  {
    jce.write(this.is_live, 0);
    jce.write(this.hv_direction, 1);
  }
  
  public SRankVideoInfo(int is_live, int hv_direction)
  {
    this.is_live = is_live;
    this.hv_direction = hv_direction;
  }

}
