package com.tencent.jaltalor.live.protocol.JaltaLorComm;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SSecureCheckRsp
  extends g_2
{
  public boolean b_beat_user = false;
  /**
   * b_illegal defaults to true, so a no-arg response stays true unless the constructor or tag 0 on
   * read sets it otherwise.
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
  public void readFrom(e_2 input)
  {
    this.b_illegal = input.a(this.b_illegal, 0, false);
    this.b_beat_user = input.a(this.b_beat_user, 1, false);
    this.content_hit_reason = input.a(this.content_hit_reason, 2, false);
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    // All three fields are primitives and are always written, at tags 0 to 2.
    output.a(this.b_illegal, 0);
    output.a(this.b_beat_user, 1);
    output.a(this.content_hit_reason, 2);
  }
}
