/*
 * Response returning an int beat_interval at tag 0 and an optional SAnchorPidInfo at tag 1. Its
 * static sample instance tells the reader which struct to decode at tag 1.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBeat;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportRsp
  extends JceStruct
{
  static SAnchorPidInfo cache_anchor_pid_info = new SAnchorPidInfo();
  public SAnchorPidInfo anchor_pid_info = null;
  public int beat_interval = 0;
  
  public SReportRsp() {}
  
  public SReportRsp(int beat_interval, SAnchorPidInfo anchor_pid_info)
  {
    this.beat_interval = beat_interval;
    this.anchor_pid_info = anchor_pid_info;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    this.beat_interval = input.read(this.beat_interval, 0, false);
    this.anchor_pid_info = ((SAnchorPidInfo)input.read(cache_anchor_pid_info, 1, false));
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    // beat_interval is always written; anchor_pid_info is skipped when null, so a reader then
    // finds no tag 1.
    output.write(this.beat_interval, 0);
    if (this.anchor_pid_info != null) {
      output.write(this.anchor_pid_info, 1);
    }
  }
}
