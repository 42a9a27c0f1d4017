/*
 * Reply with a jump string at tag 0 and a String-to-String map of params at tag 1.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.HashMap;
import java.util.Map;

public final class SGetGiftJumpInfoRsp
  extends JceStruct
{
  /**
   * Shared template whose single entry, added in the static block, shows the reader that both keys
   * and values are strings.
   */
  static Map<String, String> cache_params = new HashMap();
  public String jump = "";
  public Map<String, String> params = null;
  
  public SGetGiftJumpInfoRsp() {}
  
  public SGetGiftJumpInfoRsp(String jumpInfo, Map<String, String> jumpParams)
  {
    jump = jumpInfo;
    params = jumpParams;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    jump = input.readString(0, false);
    params = ((Map)input.read((Object)cache_params, 1, false));
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    // A null jump or params is skipped, which leaves its tag out of the stream.
    if (jump != null) {
      output.write(jump, 0);
    }
    if (params != null) {
      output.write(params, 1);
    }
  }
  
  static
  {
    cache_params.put("", "");
  }
}
