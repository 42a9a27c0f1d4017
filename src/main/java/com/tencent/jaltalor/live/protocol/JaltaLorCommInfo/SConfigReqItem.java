package com.tencent.jaltalor.live.protocol.JaltaLorCommInfo;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Tags are section 0 and version 1. Reading and writing use the same numbers.
 */
public class SConfigReqItem extends g_2
{
  public String section = "";
  /**
   * This field has no initializer, so it starts at 0.
   */
  public int version;
  
  public SConfigReqItem() {}
  
  public SConfigReqItem(String section, int version)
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
    // A null section is left out. version is always written.
    if (this.section != null) {
      output.a(this.section, 0);
    }
    output.a(this.version, 1);
  }
}
