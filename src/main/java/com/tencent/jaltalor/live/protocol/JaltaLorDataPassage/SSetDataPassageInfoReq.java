/*
 * Pairs a unique_id string at tag 0 with an SDataPassageInfoValue at tag 1, a nested struct whose
 * map is encoded inside it. readFrom passes the static cache_ext instance to the decoder as the
 * template for the tag-1 struct; either field is left out on write when null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorDataPassage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetDataPassageInfoReq
  extends JceStruct
{
  static SDataPassageInfoValue cache_ext;
  public SDataPassageInfoValue ext = null;
  public String unique_id = "";
  
  static
  {
    cache_ext = new SDataPassageInfoValue();
  }
  
  public SSetDataPassageInfoReq() {}
  
  public SSetDataPassageInfoReq(String unique_id, SDataPassageInfoValue ext)
  {
    this.unique_id = unique_id;
    this.ext = ext;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    this.unique_id = input.readString(0, false);
    this.ext = ((SDataPassageInfoValue)input.read(cache_ext, 1, false));
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    if (this.unique_id != null) {
      output.write(this.unique_id, 0);
    }
    if (this.ext != null) {
      output.write(this.ext, 1);
    }
  }
}
