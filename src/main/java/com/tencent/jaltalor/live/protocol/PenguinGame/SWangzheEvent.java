/*
 * One detected event: id, match degree, threshold and timestamp, all longs. They are required JCE
 * tags 0 to 3, read and written in the same order. SWangzheFullEvent embeds one of these as its
 * event part.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 事件信息
 */
public final class SWangzheEvent extends JceStruct {
  public long event_id = 0L;
  /**
   * 匹配度
   */
  public long match_degree = 0L;
  /**
   * 阈值
   */
  public long threshold = 0L;
  /**
   * 事件时间戳
   */
  public long event_ts = 0L;
  
  public SWangzheEvent() {
  }

  public SWangzheEvent(long event_id, long match_degree, long threshold,
			long event_ts) {
    this.event_id = event_id;
    this.match_degree = match_degree;
    this.threshold = threshold;
    this.event_ts = event_ts;
  }

  public void readFrom(JceInputStream jceInputStream) {
    // Each read is marked required, so a stream missing any of the four tags fails to decode
    // instead of keeping the current value.
    this.event_id = jceInputStream.read(this.event_id, 0, true);
    this.match_degree = jceInputStream.read(this.match_degree, 1, true);
    this.threshold = jceInputStream.read(this.threshold, 2, true);
    this.event_ts = jceInputStream.read(this.event_ts, 3, true);
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    jceOutputStream.write(this.event_id, 0);
    jceOutputStream.write(this.match_degree, 1);
    jceOutputStream.write(this.threshold, 2);
    jceOutputStream.write(this.event_ts, 3);
  }
}
