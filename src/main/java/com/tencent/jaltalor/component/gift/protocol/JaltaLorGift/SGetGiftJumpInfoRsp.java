package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;
import java.util.HashMap;
import java.util.Map;

public final class SGetGiftJumpInfoRsp
  extends g_2
{
  /**
   * This is seeded with one entry in the static block. It is static, so instances share it, and it
   * is only passed into the read at number 1.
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
  public void readFrom(e_2 input)
  {
    jump = input.b(0, false);
    params = ((Map)input.a((Object)cache_params, 1, false));
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    // jump and params are each left out when null.
    if (jump != null) {
      output.a(jump, 0);
    }
    if (params != null) {
      output.a(params, 1);
    }
  }
  
  static
  {
    cache_params.put("", "");
  }
}
