/*
 * Record of a long anchor_id, a string str_pid and an int is_live under tags 0, 1 and 2, written
 * and read in that order. Only str_pid can be left out, and only when it is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBeat;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAnchorPidInfo
  extends JceStruct
{
  public long anchor_id = 0L;
  /**
   * Kept as an int rather than a boolean, and sent even when it is 0.
   */
  public int is_live = 0;
  public String str_pid = "";
  
  public SAnchorPidInfo() {}
  
  public SAnchorPidInfo(long anchor_id, String str_pid, int is_live)
  {
    this.anchor_id = anchor_id;
    this.str_pid = str_pid;
    this.is_live = is_live;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    this.anchor_id = input.read(this.anchor_id, 0, false);
    this.str_pid = input.readString(1, false);
    this.is_live = input.read(this.is_live, 2, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    output.write(this.anchor_id, 0);
    if (this.str_pid != null) {
      output.write(this.str_pid, 1);
    }
    output.write(this.is_live, 2);
  }
}
