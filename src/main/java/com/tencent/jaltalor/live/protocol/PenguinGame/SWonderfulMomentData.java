package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * 自己开黑列表刷时间轴用对象
 */
public final class SWonderfulMomentData extends g_2 {
  /**
   * 精彩时刻id
   */
  public long id = 0L;
  /**
   * 精彩时刻起始时间戳
   */
  public long begin_ts = 0L;
  
  /**
   * Holds only the id and begin_ts of SWonderfulMoment, under the same field numbers 0 and 1.
   */
  public SWonderfulMomentData() {
  }

  public SWonderfulMomentData(long id, long begin_ts) {
    this.id = id;
    this.begin_ts = begin_ts;
  }

  public void readFrom(e_2 jceInputStream) {
    this.id = jceInputStream.a(this.id, 0, true);
    this.begin_ts = jceInputStream.a(this.begin_ts, 1, true);
  }

  public void writeTo(f_2 jceOutputStream) {
    jceOutputStream.a(this.id, 0);
    jceOutputStream.a(this.begin_ts, 1);
  }
}
