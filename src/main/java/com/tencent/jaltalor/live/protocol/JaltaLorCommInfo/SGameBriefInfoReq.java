package com.tencent.jaltalor.live.protocol.JaltaLorCommInfo;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Holds a single long under tag 0.
 */
public final class SGameBriefInfoReq
  extends g_2
{
  public long tm_since = 0L;
  
  public SGameBriefInfoReq() {}
  
  public SGameBriefInfoReq(long tm_since)
  {
    this.tm_since = tm_since;
  }
  
  @Override
  public void readFrom(e_2 input)
  {
    this.tm_since = input.a(this.tm_since, 0, false);
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    // tm_since is always written, even at its default of 0.
    output.a(this.tm_since, 0);
  }
}
