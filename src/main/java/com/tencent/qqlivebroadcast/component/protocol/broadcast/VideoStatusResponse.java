/*
 * Decodes the per-video status reply. It carries the error code and message, a required map from
 * vid to an integer status at tag 2, and an optional map from vid to a VidInfo at tag 3. writeTo
 * omits tag 3 when vidInfo is null.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.VidInfo;

import java.util.HashMap;
import java.util.Map;

public final class VideoStatusResponse extends JceStruct
{
  static Map<String, VidInfo> cache_vidInfo;
  static Map<String, Integer> cache_vidStatus = new HashMap();
  public int errCode = 0;
  public String errMsg = "";
  public Map<String, VidInfo> vidInfo = null;
  public Map<String, Integer> vidStatus = null;

  /**
   * Each template map gets one sample entry so the reader learns its key and value types: String
   * to Integer for tag 2 and String to VidInfo for tag 3.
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

  public void readFrom(JceInputStream input)
  {
    this.errCode = input.read(this.errCode, 0, true);
    this.errMsg = input.readString(1, true);
    this.vidStatus = ((Map)input.read((Object)cache_vidStatus, 2, true));
    // vidInfo is the only optional tag here, so a reply carrying statuses alone still decodes.
    this.vidInfo = ((Map)input.read((Object)cache_vidInfo, 3, false));
  }

  public void writeTo(JceOutputStream output)
  {
    output.write(this.errCode, 0);
    output.write(this.errMsg, 1);
    output.write(this.vidStatus, 2);
    if (this.vidInfo != null)
      output.write(this.vidInfo, 3);
  }
}
