/*
 * A highlight marker on a progress bar. It has an id, a start timestamp and a time offset as
 * required long tags 0 to 2, plus an optional title at tag 3. SWonderfulMomentTimeAxisRsp carries
 * a list of these.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 精彩点刷时间轴用对象
 */
public final class SWonderfulMoment extends JceStruct {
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

  public void readFrom(JceInputStream jceInputStream) {
    this.id = jceInputStream.read(this.id, 0, true);
    this.begin_ts = jceInputStream.read(this.begin_ts, 1, true);
    this.time_offset = jceInputStream.read(this.time_offset, 2, true);
    // title is the only optional field, so a moment without tag 3 still decodes.
    this.title = jceInputStream.readString(3, false);
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    jceOutputStream.write(this.id, 0);
    jceOutputStream.write(this.begin_ts, 1);
    jceOutputStream.write(this.time_offset, 2);
    // A null title is skipped instead of written, which a decoder sees as tag 3 being absent.
    if (this.title != null) {
      jceOutputStream.write(this.title, 3);
    }
  }
}
