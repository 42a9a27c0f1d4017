package com.tencent.jaltalor.live.protocol.JaltaLorCommInfo;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.HashMap;
import java.util.Map;

public final class SGetGlobalConfigBatchRsp
  extends g_2
{
  /**
   * Shared map with one placeholder entry whose value is a default SConfigItem. It is built once
   * and handed to the reader in readFrom.
   */
  static Map<String, SConfigItem> cache_configures;
  public Map<String, SConfigItem> configures = null;
  
  static
  {
    cache_configures = new HashMap<>();
    SConfigItem item = new SConfigItem();
    cache_configures.put("", item);
  }
  
  public SGetGlobalConfigBatchRsp() {}
  
  public SGetGlobalConfigBatchRsp(Map<String, SConfigItem> configures)
  {
    this.configures = configures;
  }
  
  @Override
  public void readFrom(e_2 input)
  {
    this.configures = ((Map)input.a((Object)cache_configures, 0, false));
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    // configures stays null until it is read or set. It is written only when non-null.
    if (this.configures != null) {
      output.a(this.configures, 0);
    }
  }
}
