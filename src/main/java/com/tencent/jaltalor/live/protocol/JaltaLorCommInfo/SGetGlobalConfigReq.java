/*
 * Single-section form of the configuration request, with section at tag 0 and version at tag 1.
 * These are the same tags SConfigReqItem uses, so the two encode their fields the same way.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCommInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetGlobalConfigReq
  extends JceStruct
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
  public void readFrom(JceInputStream input)
  {
    this.section = input.readString(0, false);
    this.version = input.read(this.version, 1, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    if (this.section != null) {
      output.write(this.section, 0);
    }
    // version is written even when 0, while a null section is dropped.
    output.write(this.version, 1);
  }
}
