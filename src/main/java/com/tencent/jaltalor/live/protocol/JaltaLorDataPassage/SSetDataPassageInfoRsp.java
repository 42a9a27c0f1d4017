package com.tencent.jaltalor.live.protocol.JaltaLorDataPassage;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Carries a single string under tag 0. writeTo skips it when it is null.
 */
public final class SSetDataPassageInfoRsp
  extends g_2
{
  public String empty = "";
  
  public SSetDataPassageInfoRsp() {}
  
  public SSetDataPassageInfoRsp(String empty)
  {
    this.empty = empty;
  }
  
  @Override
  public void readFrom(e_2 input)
  {
    this.empty = input.b(0, false);
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    if (this.empty != null) {
      output.a(this.empty, 0);
    }
  }
}
