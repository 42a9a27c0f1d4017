package com.tencent.jaltalor.live.protocol.JaltaLorComm;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SStoreImgRsp
  extends g_2
{
  public String str_img_id = "";
  
  public SStoreImgRsp() {}
  
  public SStoreImgRsp(String str_img_id)
  {
    this.str_img_id = str_img_id;
  }
  
  @Override
  public void readFrom(e_2 input)
  {
    // Single string at tag 0. writeTo leaves the tag out when the string is null.
    this.str_img_id = input.b(0, false);
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    if (this.str_img_id != null) {
      output.a(this.str_img_id, 0);
    }
  }
}
