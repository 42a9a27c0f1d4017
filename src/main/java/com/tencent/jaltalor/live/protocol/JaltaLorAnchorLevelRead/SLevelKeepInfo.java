/*
 * Holds the figures for the current level-keeping period: a timestamp, the period length, the
 * required and completed amounts, and the status of the previous period. All five fields are
 * primitives, so writeTo emits every tag from 0 to 4 and no field can be null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorLevelRead;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 用户保级相关信息
 */
public final class SLevelKeepInfo extends JceStruct {
  private static final long serialVersionUID = 0L;

  /**
   * 当前保级时间戳
   */
  public long cur_keep_ts = 0L;

  /**
   * 当前保级周期
   */
  public long cur_keep_interval = 0L;

  /**
   * 当前保级所需流水
   */
  public long cur_keep_total_exp = 0L;

  /**
   * 当前保级已完成流水
   */
  public long cur_keep_exp = 0L;

  /**
   * 上个保级周期的状态
   */
  public int last_keep_status = 1;

  /**
   * The no-arg constructor leaves the four long fields at 0 but last_keep_status at 1. Every
   * shorter constructor keeps that 1 as well, and only the five-argument form sets it.
   */
  public SLevelKeepInfo() {
  }

  public SLevelKeepInfo(long cur_keep_ts) {
    this.cur_keep_ts = cur_keep_ts;
  }

  public SLevelKeepInfo(long cur_keep_ts, long cur_keep_interval) {
    this.cur_keep_ts = cur_keep_ts;
    this.cur_keep_interval = cur_keep_interval;
  }

  public SLevelKeepInfo(long cur_keep_ts, long cur_keep_interval, long cur_keep_total_exp) {
    this.cur_keep_ts = cur_keep_ts;
    this.cur_keep_interval = cur_keep_interval;
    this.cur_keep_total_exp = cur_keep_total_exp;
  }

  public SLevelKeepInfo(long cur_keep_ts, long cur_keep_interval, long cur_keep_total_exp, long cur_keep_exp) {
    this.cur_keep_ts = cur_keep_ts;
    this.cur_keep_interval = cur_keep_interval;
    this.cur_keep_total_exp = cur_keep_total_exp;
    this.cur_keep_exp = cur_keep_exp;
  }

  public SLevelKeepInfo(long cur_keep_ts, long cur_keep_interval, long cur_keep_total_exp, long cur_keep_exp, int last_keep_status) {
    this.cur_keep_ts = cur_keep_ts;
    this.cur_keep_interval = cur_keep_interval;
    this.cur_keep_total_exp = cur_keep_total_exp;
    this.cur_keep_exp = cur_keep_exp;
    this.last_keep_status = last_keep_status;
  }

  @Override
  public void readFrom(JceInputStream dis) {
    // Each read hands the stream the field's current value as the default for its tag. So a
    // missing tag 4 leaves last_keep_status at whatever it already held, which is 1 for a fresh
    // object.
    this.cur_keep_ts = dis.read(this.cur_keep_ts, 0, false);
    this.cur_keep_interval = dis.read(this.cur_keep_interval, 1, false);
    this.cur_keep_total_exp = dis.read(this.cur_keep_total_exp, 2, false);
    this.cur_keep_exp = dis.read(this.cur_keep_exp, 3, false);
    this.last_keep_status = dis.read(this.last_keep_status, 4, false);
  }

  @Override
  public void writeTo(JceOutputStream os) {
    os.write(this.cur_keep_ts, 0);
    os.write(this.cur_keep_interval, 1);
    os.write(this.cur_keep_total_exp, 2);
    os.write(this.cur_keep_exp, 3);
    os.write(this.last_keep_status, 4);
  }
}
