package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * ret starts at 0 in the default constructor and is always written under number 0.
 */
public final class SQZoneBuyGiftCallBackRsp
   extends g_2
{
  public int ret;
  public SQZoneBuyGiftCallBackRsp()
  {
    this.ret = 0;
  }
  
  @Override
  public void readFrom(e_2 jce)
  {
    this.ret = jce.a(this.ret, 0, false);
  }
  
  @Override
  public void writeTo(f_2 jce)
  {
    jce.a(this.ret, 0);
  }
  
  public SQZoneBuyGiftCallBackRsp(int int_ret)
  {
    this.ret = int_ret;
  }

}
