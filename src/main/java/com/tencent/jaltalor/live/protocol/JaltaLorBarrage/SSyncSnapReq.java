/*
 * Request holding one map from String keys to Long values under tag 0; writeTo leaves the tag out
 * when the map is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SSyncSnapReq
  extends JceStruct
{
  static Map<String, Long> cache_file_list;
  public Map<String, Long> file_list = null;
  
  public SSyncSnapReq() {}
  
  public SSyncSnapReq(Map<String, Long> file_list)
  {
    this.file_list = file_list;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    this.file_list = ((Map)input.read((Object)cache_file_list, 0, false));
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    if (this.file_list != null) {
      output.write(this.file_list, 0);
    }
  }
  
  static
  {
    // The single sample entry fixes the key type as String and the value type as Long, which the
    // reader at tag 0 needs to decode map entries.
    cache_file_list = new HashMap();
    cache_file_list.put("", Long.valueOf(0L));
  }
}
