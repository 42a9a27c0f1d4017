package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * 精彩点刷时间轴用对象
 */
public final class SWonderfulMoment extends g_2 {
  /**
   * 精彩时刻id
   */
  public long id = 0L;
  /**
   * 精彩时刻起始时间戳
   */
  public long begin_ts = 0L;
  /**
   * 该部分进度条起始相对时间偏移
   */
  public long time_offset = 0L;
  /**
   * 文字
   */
  public String title = "";
  
  public SWonderfulMoment() {
  }

  public SWonderfulMoment(long id, long begin_ts, long time_offset,
			String title) {
    this.id = id;
    this.begin_ts = begin_ts;
    this.time_offset = time_offset;
    this.title = title;
  }

  /**
   * title alone is read with false, and writeTo skips it when null. The three long fields are read
   * with true and written every time.
   */
  public void readFrom(e_2 jceInputStream) {
    this.id = jceInputStream.a(this.id, 0, true);
    this.begin_ts = jceInputStream.a(this.begin_ts, 1, true);
    this.time_offset = jceInputStream.a(this.time_offset, 2, true);
    this.title = jceInputStream.b(3, false);
  }

  public void writeTo(f_2 jceOutputStream) {
    jceOutputStream.a(this.id, 0);
    jceOutputStream.a(this.begin_ts, 1);
    jceOutputStream.a(this.time_offset, 2);
    if (this.title != null) {
      jceOutputStream.a(this.title, 3);
    }
  }
}
