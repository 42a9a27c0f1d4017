/*
 * Event report request: a pid string, a list of SWangzheFullEvent records and a config version
 * string. All three are required JCE tags 0, 1 and 2, read and written in that order.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SWangzheEventReportReq extends JceStruct {
  
  public String pid = "";
  
  public ArrayList<SWangzheFullEvent> event_list = null;
  
  public String config_version = "";
  
  public SWangzheEventReportReq() {
  }

  public SWangzheEventReportReq(String pid,
			ArrayList<SWangzheFullEvent> event_list, String config_version) {
    this.pid = pid;
    this.event_list = event_list;
    this.config_version = config_version;
  }

  public void readFrom(JceInputStream jceInputStream) {
    this.pid = jceInputStream.readString(0, true);
    // cache_event_list is passed as a sample so the stream knows to build SWangzheFullEvent
    // elements for tag 1.
    this.event_list = (ArrayList<SWangzheFullEvent>)jceInputStream.read((Object)cache_event_list, 1, true);
    this.config_version = jceInputStream.readString(2, true);
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    jceOutputStream.write(this.pid, 0);
    jceOutputStream.write(this.event_list, 1);
    jceOutputStream.write(this.config_version, 2);
  }

  /**
   * Template list built once with a single default event. It only describes the element type for
   * decoding.
   */
  static ArrayList<SWangzheFullEvent> cache_event_list;
  static {
    cache_event_list = new ArrayList<SWangzheFullEvent>();
    SWangzheFullEvent event = new SWangzheFullEvent();
    cache_event_list.add(event);
  }
}
