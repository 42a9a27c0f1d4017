/*
 * Wraps a single int result, ret, as a JCE struct on tag 0; it defaults to 0, is read as optional
 * and is always written.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQZoneBuyGiftCallBackRsp
   extends JceStruct
{
  public int ret;
  public SQZoneBuyGiftCallBackRsp()
  {
    this.ret = 0;
  }
  
  @Override
  public void readFrom(JceInputStream jce)
  {
    this.ret = jce.read(this.ret, 0, false);
  }
  
  @Override
  public void writeTo(JceOutputStream jce)
  {
    jce.write(this.ret, 0);
  }
  
  public SQZoneBuyGiftCallBackRsp(int int_ret)
  {
    this.ret = int_ret;
  }

}
