/*
 * Request that pairs a string vid with a barrage item and a report record under tags 0, 1 and 2.
 * The two nested objects are JCE structs, so they are written and read as embedded structures
 * inside this one.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.jaltalor.live.protocol.JaltaLorReportDefine.SReportInfo;

public final class SSendBarrageReq
  extends JceStruct
{
  /**
   * These static sample instances are passed to read as type templates, so the reader knows which
   * struct to decode at tags 1 and 2; all instances share them.
   */
  static SBarrageItem cache_barrage_msg = new SBarrageItem();
  static SReportInfo cache_report_info;
  public SBarrageItem barrage_msg = null;
  public SReportInfo report_info = null;
  public String vid = "";
  
  public SSendBarrageReq() {}
  
  public SSendBarrageReq(String vid, SBarrageItem barrage_msg, SReportInfo report_info)
  {
    this.vid = vid;
    this.barrage_msg = barrage_msg;
    this.report_info = report_info;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    this.vid = input.readString(0, false);
    this.barrage_msg = ((SBarrageItem)input.read(cache_barrage_msg, 1, false));
    this.report_info = ((SReportInfo)input.read(cache_report_info, 2, false));
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    // Null fields are skipped, so the matching tag is missing from the output and the receiver
    // keeps its own default for it.
    if (this.vid != null) {
      output.write(this.vid, 0);
    }
    if (this.barrage_msg != null) {
      output.write(this.barrage_msg, 1);
    }
    if (this.report_info != null) {
      output.write(this.report_info, 2);
    }
  }
  
  static
  {
    cache_report_info = new SReportInfo();
  }
}
