/*
 * Serializes a four-field image record with JCE under tags 0 to 3, writing the three strings only
 * when they are non-null and always writing the boolean. The tags follow the constructor's
 * parameter order (str_bid 0, str_img_id 1, str_img_data 2, is_base64_encode 3), not the order in
 * which the fields are declared.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorComm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SStoreImgReq
  extends JceStruct
{
  public String str_bid = "";
  /**
   * Defaults to true, and readFrom keeps true when tag 3 is absent from the stream.
   */
  public boolean is_base64_encode = true;
  public String str_img_data = "";
  public String str_img_id = "";
  
  public SStoreImgReq() {}
  
  public SStoreImgReq(String str_bid, String str_img_id, String str_img_data, boolean is_base64_encode)
  {
    this.str_bid = str_bid;
    this.str_img_id = str_img_id;
    this.str_img_data = str_img_data;
    this.is_base64_encode = is_base64_encode;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    this.str_bid = input.readString(0, false);
    this.str_img_id = input.readString(1, false);
    this.str_img_data = input.readString(2, false);
    this.is_base64_encode = input.read(this.is_base64_encode, 3, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    // Each string field is written only when it is non-null, so a null field leaves its tag out of
    // the output.
    if (this.str_bid != null) {
      output.write(this.str_bid, 0);
    }
    if (this.str_img_id != null) {
      output.write(this.str_img_id, 1);
    }
    if (this.str_img_data != null) {
      output.write(this.str_img_data, 2);
    }
    output.write(this.is_base64_encode, 3);
  }
}
