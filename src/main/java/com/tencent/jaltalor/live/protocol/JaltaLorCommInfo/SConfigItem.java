package com.tencent.jaltalor.live.protocol.JaltaLorCommInfo;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Config entry with version under tag 0 and configure under tag 1. readFrom and writeTo must use
 * the same tag for each field.
 */
public final class SConfigItem extends g_2
{
  public int version = 0;
  public String configure = "";
  
  public SConfigItem() {}
  
  public SConfigItem(int version, String configure)
  {
    this.version = version;
    this.configure = configure;
  }
  
  @Override
  public void readFrom(e_2 input)
  {
    this.version = input.a(this.version, 0, false);
    this.configure = input.b(1, false);
  }
  
  @Override
  public String toString()
  {
    // A null configure prints as 'null' inside the quotes.
    return "SConfigItem{version=" + this.version + ", configure='" + this.configure + '\'' + '}';
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    // version is always written, even at 0. configure is written only when it is non-null.
    output.a(this.version, 0);
    if (this.configure != null) {
      output.a(this.configure, 1);
    }
  }
}
