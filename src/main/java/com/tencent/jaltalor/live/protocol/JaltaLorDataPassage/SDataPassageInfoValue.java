/*
 * Wraps a String-to-String map at tag 0. cache_ext holds a single pair of strings so that readFrom
 * can tell the decoder both keys and values are strings; the map is built once at class load and
 * shared by every instance.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorDataPassage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SDataPassageInfoValue
  extends JceStruct
{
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
  public void readFrom(JceInputStream input)
  {
    this.ext = ((Map)input.read((Object)cache_ext, 0, false));
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    if (this.ext != null) {
      output.write(this.ext, 0);
    }
  }
}
