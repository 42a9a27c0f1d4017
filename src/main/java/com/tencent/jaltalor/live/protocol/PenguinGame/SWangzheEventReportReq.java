package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

public final class SWangzheEventReportReq extends g_2 {
  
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

  /**
   * Every field is read with true. event_list starts as null, and writeTo passes it on as it
   * stands.
   */
  public void readFrom(e_2 jceInputStream) {
    this.pid = jceInputStream.b(0, true);
    this.event_list = (ArrayList<SWangzheFullEvent>)jceInputStream.a((Object)cache_event_list, 1, true);
    this.config_version = jceInputStream.b(2, true);
  }

  public void writeTo(f_2 jceOutputStream) {
    jceOutputStream.a(this.pid, 0);
    jceOutputStream.a(this.event_list, 1);
    jceOutputStream.a(this.config_version, 2);
  }

  /**
   * A one-element list holding a default SWangzheFullEvent, passed into the read of field 1.
   */
  static ArrayList<SWangzheFullEvent> cache_event_list;
  static {
    cache_event_list = new ArrayList<SWangzheFullEvent>();
    SWangzheFullEvent event = new SWangzheFullEvent();
    cache_event_list.add(event);
  }
}
