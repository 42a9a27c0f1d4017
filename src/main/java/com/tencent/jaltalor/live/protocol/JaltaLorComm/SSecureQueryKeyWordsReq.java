package com.tencent.jaltalor.live.protocol.JaltaLorComm;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SSecureQueryKeyWordsReq
  extends g_2
{
  public int iSliceFlag = 0;
  /**
   * iSrc defaults to 2, and both ints are always written, so a no-arg request sends 0 at tag 0 and
   * 2 at tag 1.
   */
  public int iSrc = 2;
  
  public SSecureQueryKeyWordsReq() {}
  
  public SSecureQueryKeyWordsReq(int iSliceFlag, int iSrc)
  {
    this.iSliceFlag = iSliceFlag;
    this.iSrc = iSrc;
  }
  
  @Override
  public void readFrom(e_2 input)
  {
    this.iSliceFlag = input.a(this.iSliceFlag, 0, false);
    this.iSrc = input.a(this.iSrc, 1, false);
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    output.a(this.iSliceFlag, 0);
    output.a(this.iSrc, 1);
  }
}
