/*
 * Holds one string, named empty, at tag 0. It is written only when non-null, and because the read
 * is not required, a message without tag 0 does not make readFrom throw.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorDataPassage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetDataPassageInfoRsp
  extends JceStruct
{
  public String empty = "";
  
  public SSetDataPassageInfoRsp() {}
  
  public SSetDataPassageInfoRsp(String empty)
  {
    this.empty = empty;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    this.empty = input.readString(0, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    if (this.empty != null) {
      output.write(this.empty, 0);
    }
  }
}
