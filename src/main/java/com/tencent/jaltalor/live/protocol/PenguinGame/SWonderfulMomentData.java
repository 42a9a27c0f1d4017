/*
 * Slimmer moment record with just an id and a start timestamp, both required long tags 0 and 1.
 * SWonderfulTimeAxis holds a list of these.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 自己开黑列表刷时间轴用对象
 */
public final class SWonderfulMomentData extends JceStruct {
  /**
   * 精彩时刻id
   */
  public long id = 0L;
  /**
   * 精彩时刻起始时间戳
   */
  public long begin_ts = 0L;
  
  public SWonderfulMomentData() {
  }

  public SWonderfulMomentData(long id, long begin_ts) {
    this.id = id;
    this.begin_ts = begin_ts;
  }

  public void readFrom(JceInputStream jceInputStream) {
    this.id = jceInputStream.read(this.id, 0, true);
    this.begin_ts = jceInputStream.read(this.begin_ts, 1, true);
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    jceOutputStream.write(this.id, 0);
    jceOutputStream.write(this.begin_ts, 1);
  }
}
