package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Two ints under numbers 0 and 1. Both are zero by default and always written, even when zero.
 */
public final class SRankVideoInfo
   extends g_2
{
  public int is_live;
  public int hv_direction;
  public SRankVideoInfo()
  {
    this.is_live = 0;
    this.hv_direction = 0;
  }
  
  @Override
  public void readFrom(e_2 jce)
  {
    this.is_live = jce.a(this.is_live, 0, false);
    this.hv_direction = jce.a(this.hv_direction, 1, false);
  }
  
  @Override
  public void writeTo(f_2 jce)
  {
    jce.a(this.is_live, 0);
    jce.a(this.hv_direction, 1);
  }
  
  public SRankVideoInfo(int is_live, int hv_direction)
  {
    this.is_live = is_live;
    this.hv_direction = hv_direction;
  }

}
