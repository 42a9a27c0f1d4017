package com.tencent.jaltalor.live.protocol.JaltaLorComm;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SStoreImgReq
  extends g_2
{
  public String str_bid = "";
  /**
   * is_base64_encode defaults to true and is always written at tag 3. The three strings at tags 0
   * to 2 are skipped when null.
   */
  public boolean is_base64_encode = true;
  public String str_img_data = "";
  public String str_img_id = "";
  
  public SStoreImgReq() {}
  
  /**
   * Parameter order differs from field order: str_img_id comes before str_img_data, matching tags
   * 1 and 2.
   */
  public SStoreImgReq(String str_bid, String str_img_id, String str_img_data, boolean is_base64_encode)
  {
    this.str_bid = str_bid;
    this.str_img_id = str_img_id;
    this.str_img_data = str_img_data;
    this.is_base64_encode = is_base64_encode;
  }
  
  @Override
  public void readFrom(e_2 input)
  {
    this.str_bid = input.b(0, false);
    this.str_img_id = input.b(1, false);
    this.str_img_data = input.b(2, false);
    this.is_base64_encode = input.a(this.is_base64_encode, 3, false);
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    if (this.str_bid != null) {
      output.a(this.str_bid, 0);
    }
    if (this.str_img_id != null) {
      output.a(this.str_img_id, 1);
    }
    if (this.str_img_data != null) {
      output.a(this.str_img_data, 2);
    }
    output.a(this.is_base64_encode, 3);
  }
}
