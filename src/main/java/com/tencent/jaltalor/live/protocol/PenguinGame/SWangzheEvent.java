package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * 事件信息
 */
public final class SWangzheEvent extends g_2 {
  /**
   * event_id, match_degree, threshold and event_ts use field numbers 0 to 3. A new field needs a
   * number after 3.
   */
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

  /**
   * All four reads pass true, in the same pattern as SWangzheHero. Keep numbers and order in step
   * with writeTo.
   */
  public void readFrom(e_2 jceInputStream) {
    this.event_id = jceInputStream.a(this.event_id, 0, true);
    this.match_degree = jceInputStream.a(this.match_degree, 1, true);
    this.threshold = jceInputStream.a(this.threshold, 2, true);
    this.event_ts = jceInputStream.a(this.event_ts, 3, true);
  }

  public void writeTo(f_2 jceOutputStream) {
    jceOutputStream.a(this.event_id, 0);
    jceOutputStream.a(this.match_degree, 1);
    jceOutputStream.a(this.threshold, 2);
    jceOutputStream.a(this.event_ts, 3);
  }
}
