package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * One playable stream, with the bitrate under tag 0, the url under tag 1 and the description under
 * tag 2.
 */
public final class SStreamInfo
  extends g_2
{
  public int bitrate = 0;
  public String play_url = "";
  public String desc = "";
  
  public SStreamInfo() {}
  
  public SStreamInfo(int bitrate, String play_url, String desc)
  {
    this.bitrate = bitrate;
    this.play_url = play_url;
    this.desc = desc;
  }
  
  @Override
  public void readFrom(e_2 in)
  {
    bitrate = in.a(bitrate, 0, false);
    play_url = in.b(1, false);
    desc = in.b(2, false);
  }
  
  @Override
  public void writeTo(f_2 out)
  {
    out.a(bitrate, 0);
    // A null play_url or desc is skipped. The bitrate is always written.
    if (play_url != null) {
      out.a(play_url, 1);
    }
    if (desc != null) {
      out.a(desc, 2);
    }
  }
}
