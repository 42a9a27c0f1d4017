/*
 * Wraps one string under tag 0 for JCE serialization and omits the tag on write when that string
 * is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorComm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SStoreImgRsp
  extends JceStruct
{
  public String str_img_id = "";
  
  public SStoreImgRsp() {}
  
  public SStoreImgRsp(String str_img_id)
  {
    this.str_img_id = str_img_id;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    this.str_img_id = input.readString(0, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    // With a null str_img_id nothing is written at all, and the encoded record is empty.
    if (this.str_img_id != null) {
      output.write(this.str_img_id, 0);
    }
  }
}
