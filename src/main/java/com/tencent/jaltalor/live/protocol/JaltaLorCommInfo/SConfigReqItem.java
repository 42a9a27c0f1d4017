/*
 * Names one configuration section and the version the caller holds, encoded with section at tag 0
 * and version at tag 1, the reverse of SConfigItem's tag order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCommInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public class SConfigReqItem extends JceStruct
{
  public String section = "";
  public int version;
  
  public SConfigReqItem() {}
  
  public SConfigReqItem(String section, int version)
  {
    this.section = section;
    this.version = version;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    this.section = input.readString(0, false);
    // this.version is passed as the fallback value, so when tag 1 is absent the field keeps what
    // it already held.
    this.version = input.read(this.version, 1, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    if (this.section != null) {
      output.write(this.section, 0);
    }
    output.write(this.version, 1);
  }
}
