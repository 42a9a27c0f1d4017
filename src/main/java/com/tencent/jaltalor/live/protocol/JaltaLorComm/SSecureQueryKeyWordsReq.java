/*
 * Serializes two integers under tags 0 and 1 with JCE, always writing both and reading each one as
 * optional.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorComm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSecureQueryKeyWordsReq
  extends JceStruct
{
  public int iSliceFlag = 0;
  /**
   * iSrc starts at 2, and readFrom keeps 2 when tag 1 is missing from the stream.
   */
  public int iSrc = 2;
  
  public SSecureQueryKeyWordsReq() {}
  
  public SSecureQueryKeyWordsReq(int iSliceFlag, int iSrc)
  {
    this.iSliceFlag = iSliceFlag;
    this.iSrc = iSrc;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    this.iSliceFlag = input.read(this.iSliceFlag, 0, false);
    this.iSrc = input.read(this.iSrc, 1, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    output.write(this.iSliceFlag, 0);
    output.write(this.iSrc, 1);
  }
}
