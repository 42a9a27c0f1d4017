package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;
import com.tencent.qqlivebroadcast.component.protocol.bean.VidInfo;

import java.util.HashMap;
import java.util.Map;

public final class VideoStatusResponse extends c
{
  static Map<String, VidInfo> cache_vidInfo;
  static Map<String, Integer> cache_vidStatus = new HashMap();
  public int errCode = 0;
  public String errMsg = "";
  public Map<String, VidInfo> vidInfo = null;
  public Map<String, Integer> vidStatus = null;

  /**
   * Each cache map gets one seeded entry, String to Integer and String to VidInfo, so the erased
   * generic types are carried by actual objects.
   */
  static
  {
    Integer localInteger = Integer.valueOf(0);
    cache_vidStatus.put("", localInteger);
    cache_vidInfo = new HashMap();
    VidInfo localVidInfo = new VidInfo();
    cache_vidInfo.put("", localVidInfo);
  }

  public VideoStatusResponse()
  {
  }

  public VideoStatusResponse(int errCode, String errMsg, Map<String, Integer> vidStatus, Map<String, VidInfo> vidInfo)
  {
    this.errCode = errCode;
    this.errMsg = errMsg;
    this.vidStatus = vidStatus;
    this.vidInfo = vidInfo;
  }

  public void readFrom(f input)
  {
    this.errCode = input.a(this.errCode, 0, true);
    this.errMsg = input.a(1, true);
    // vidStatus (tag 2) is read with true and always written. vidInfo (tag 3) is read with false
    // and written only when non-null.
    this.vidStatus = ((Map)input.a((Object)cache_vidStatus, 2, true));
    this.vidInfo = ((Map)input.a((Object)cache_vidInfo, 3, false));
  }

  public void writeTo(h output)
  {
    output.a(this.errCode, 0);
    output.a(this.errMsg, 1);
    output.a(this.vidStatus, 2);
    if (this.vidInfo != null)
      output.a(this.vidInfo, 3);
  }
}
