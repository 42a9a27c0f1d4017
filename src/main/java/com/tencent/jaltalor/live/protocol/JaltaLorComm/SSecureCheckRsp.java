/*
 * Carries a reply made of two flags and an integer through JCE serialization on tags 0 to 2,
 * always writing all three fields and reading each one as optional.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorComm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSecureCheckRsp
  extends JceStruct
{
  public boolean b_beat_user = false;
  /**
   * Defaults to true, and readFrom keeps that value when tag 0 is missing, so a fresh object
   * reading an empty stream reports b_illegal as true.
   */
  public boolean b_illegal = true;
  public int content_hit_reason = 0;
  
  public SSecureCheckRsp() {}
  
  public SSecureCheckRsp(boolean b_illegal, boolean b_beat_user, int content_hit_reason)
  {
    this.b_illegal = b_illegal;
    this.b_beat_user = b_beat_user;
    this.content_hit_reason = content_hit_reason;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    this.b_illegal = input.read(this.b_illegal, 0, false);
    this.b_beat_user = input.read(this.b_beat_user, 1, false);
    this.content_hit_reason = input.read(this.content_hit_reason, 2, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    output.write(this.b_illegal, 0);
    output.write(this.b_beat_user, 1);
    output.write(this.content_hit_reason, 2);
  }
}
