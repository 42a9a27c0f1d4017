package com.tencent.jaltalor.live.protocol.JaltaLorDataPassage;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.HashMap;
import java.util.Map;

public final class SDataPassageInfoValue
  extends g_2
{
  /**
   * Shared map holding one placeholder string pair. It is built once and handed to the reader in
   * readFrom.
   */
  static Map<String, String> cache_ext;
  public Map<String, String> ext = null;
  
  static
  {
    cache_ext = new HashMap<>();
    cache_ext.put("", "");
  }
  
  public SDataPassageInfoValue() {}
  
  public SDataPassageInfoValue(Map<String, String> ext)
  {
    this.ext = ext;
  }
  
  @Override
  public void readFrom(e_2 input)
  {
    this.ext = ((Map)input.a((Object)cache_ext, 0, false));
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    // ext starts as null and is written under tag 0 only when non-null.
    if (this.ext != null) {
      output.a(this.ext, 0);
    }
  }
}
