package com.tencent.jaltalor.live.protocol.JaltaLorCommInfo;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Same layout as SConfigReqItem: section under tag 0, version under tag 1.
 */
public final class SGetGlobalConfigReq
  extends g_2
{
  public String section = "";
  public int version = 0;
  
  public SGetGlobalConfigReq() {}
  
  public SGetGlobalConfigReq(String section, int version)
  {
    this.section = section;
    this.version = version;
  }
  
  @Override
  public void readFrom(e_2 input)
  {
    this.section = input.b(0, false);
    this.version = input.a(this.version, 1, false);
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    // A null section is skipped. version is always written.
    if (this.section != null) {
      output.a(this.section, 0);
    }
    output.a(this.version, 1);
  }
}
