/*
 * Holds configuration values as a map from String keys to SConfigItem at tag 0, with the same
 * layout as SGetGlobalConfigBatchRsp. readFrom gives the decoder cache_configures, a one-entry map
 * built once at class load, as the template for key and value types.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCommInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetGlobalConfigRsp
  extends JceStruct
{
  static Map<String, SConfigItem> cache_configures;
  public Map<String, SConfigItem> configures = null;
  
  static
  {
    cache_configures = new HashMap<>();
    SConfigItem item = new SConfigItem();
    cache_configures.put("", item);
  }
  
  public SGetGlobalConfigRsp() {}
  
  public SGetGlobalConfigRsp(Map<String, SConfigItem> configures)
  {
    this.configures = configures;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    this.configures = ((Map)input.read((Object)cache_configures, 0, false));
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    // A null map is skipped, so tag 0 is absent on the wire.
    if (this.configures != null) {
      output.write(this.configures, 0);
    }
  }
}
