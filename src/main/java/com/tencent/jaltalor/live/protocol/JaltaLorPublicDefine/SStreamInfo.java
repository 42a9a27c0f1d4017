/*
 * JCE struct pairing a bitrate with a play URL and a description at tags 0, 1 and 2. writeTo
 * always emits the bitrate but skips either string when it is null, and readFrom reads all three
 * tags as optional.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SStreamInfo
  extends JceStruct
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
  public void readFrom(JceInputStream in)
  {
    bitrate = in.read(bitrate, 0, false);
    play_url = in.readString(1, false);
    desc = in.readString(2, false);
  }
  
  @Override
  public void writeTo(JceOutputStream out)
  {
    out.write(bitrate, 0);
    if (play_url != null) {
      out.write(play_url, 1);
    }
    if (desc != null) {
      out.write(desc, 2);
    }
  }
}
