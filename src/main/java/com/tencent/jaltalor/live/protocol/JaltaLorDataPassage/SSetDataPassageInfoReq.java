package com.tencent.jaltalor.live.protocol.JaltaLorDataPassage;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * unique_id goes under tag 0 and ext under tag 1. The constructor takes them in tag order, not
 * declaration order.
 */
public final class SSetDataPassageInfoReq
  extends g_2
{
  /**
   * One shared default instance, handed to the reader for tag 1. The result is cast back to
   * SDataPassageInfoValue.
   */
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
  public void readFrom(e_2 input)
  {
    this.unique_id = input.b(0, false);
    this.ext = ((SDataPassageInfoValue)input.b(cache_ext, 1, false));
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    if (this.unique_id != null) {
      output.a(this.unique_id, 0);
    }
    // Each field is skipped independently when null.
    if (this.ext != null) {
      output.a(this.ext, 1);
    }
  }
}
