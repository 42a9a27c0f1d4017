/*
 * A highlight moment pairing a long id with a list of SWangzheFullEvent records, both required JCE
 * tags. It is nested one level inside SWangzheWonderfulMomentList.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 精彩点刷时间轴用对象
 */
public final class SWangzheWonderfulMoment extends JceStruct {
  /**
   * 精彩时刻id
   */
  public long id = 0L;
  /**
   * 事件列表
   */
  public ArrayList<SWangzheFullEvent> event_list = null;
  
  public SWangzheWonderfulMoment() {
  }

  public SWangzheWonderfulMoment(long id,
			ArrayList<SWangzheFullEvent> event_list) {
    this.id = id;
    this.event_list = event_list;
  }

  public void readFrom(JceInputStream jceInputStream) {
    this.id = jceInputStream.read(this.id, 0, true);
    // The one-element template tells the stream to build SWangzheFullEvent items for the required
    // list at tag 1.
    this.event_list = (ArrayList<SWangzheFullEvent>)jceInputStream.read((Object)cache_event_list, 1, true);
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    jceOutputStream.write(this.id, 0);
    jceOutputStream.write(this.event_list, 1);
  }
  
  /**
   * Built once in the static block with a single default event, only as an element-type sample.
   */
  static ArrayList<SWangzheFullEvent> cache_event_list;
  static {
    cache_event_list = new ArrayList<SWangzheFullEvent>();
    SWangzheFullEvent event = new SWangzheFullEvent();
    cache_event_list.add(event);
  }
}
