/*
 * Wraps a single long, tm_since, encoded at tag 0 and always written, even when 0; when tag 0 is
 * missing on read, the field keeps its current value.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCommInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGameBriefInfoReq
  extends JceStruct
{
  public long tm_since = 0L;
  
  public SGameBriefInfoReq() {}
  
  public SGameBriefInfoReq(long tm_since)
  {
    this.tm_since = tm_since;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    this.tm_since = input.read(this.tm_since, 0, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    output.write(this.tm_since, 0);
  }
}
