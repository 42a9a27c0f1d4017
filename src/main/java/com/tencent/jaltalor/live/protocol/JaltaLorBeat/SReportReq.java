/*
 * Report request bundling str_pid, str_id, wid, uid, a scene_flag, an int source, a nested report
 * record and a nested live quality struct under tags 0 to 7. The constructor arguments follow that
 * tag order. readFrom and writeTo walk the tags in the same ascending sequence.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBeat;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.jaltalor.live.protocol.JaltaLorReportDefine.SReportInfo;

public final class SReportReq
  extends JceStruct
{
  /**
   * These static samples give the reader the struct types for tags 7 and 5. live_quality's sample
   * is built inline and report_info's in the static block below, and both exist before any
   * readFrom call.
   */
  static SLiveQuality cache_live_quality = new SLiveQuality();
  static SReportInfo cache_report_info;
  static int cache_source;
  public SLiveQuality live_quality = null;
  public SReportInfo report_info = null;
  public long scene_flag = 0L;
  public int source = 0;
  public String str_id = "";
  public String str_pid = "";
  public long uid = 0L;
  public long wid = 0L;
  
  public SReportReq() {}
  
  public SReportReq(String str_pid, long scene_flag, long wid, long uid, int source, SReportInfo report_info, String str_id, SLiveQuality live_quality)
  {
    this.str_pid = str_pid;
    this.scene_flag = scene_flag;
    this.wid = wid;
    this.uid = uid;
    this.source = source;
    this.report_info = report_info;
    this.str_id = str_id;
    this.live_quality = live_quality;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    this.str_pid = input.readString(0, false);
    this.scene_flag = input.read(this.scene_flag, 1, false);
    this.wid = input.read(this.wid, 2, false);
    this.uid = input.read(this.uid, 3, false);
    this.source = input.read(this.source, 4, false);
    // Nested structs, strings and primitives share one tag sequence, so str_id at tag 6 is read
    // after report_info even though it is a plain string.
    this.report_info = ((SReportInfo)input.read(cache_report_info, 5, false));
    this.str_id = input.readString(6, false);
    this.live_quality = ((SLiveQuality)input.read(cache_live_quality, 7, false));
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    if (this.str_pid != null) {
      output.write(this.str_pid, 0);
    }
    // scene_flag, wid, uid and source are always written, so a field left at its zero default is
    // sent the same as one set to zero.
    output.write(this.scene_flag, 1);
    output.write(this.wid, 2);
    output.write(this.uid, 3);
    output.write(this.source, 4);
    if (this.report_info != null) {
      output.write(this.report_info, 5);
    }
    if (this.str_id != null) {
      output.write(this.str_id, 6);
    }
    if (this.live_quality != null) {
      output.write(this.live_quality, 7);
    }
  }
  
  static
  {
    cache_report_info = new SReportInfo();
  }
}
