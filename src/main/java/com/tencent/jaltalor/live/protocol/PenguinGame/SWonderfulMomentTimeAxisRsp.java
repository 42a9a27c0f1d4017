/*
 * Time-axis reply that describes a progress bar: whether to show it, its start and end timestamps,
 * a list of SWonderfulMoment markers, a unit interval in seconds and a show interval. Tags 0 to 4
 * are required on decode and tag 5 is optional. writeTo writes all six in tag order with no null
 * checks.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 精彩点刷时间轴回包
 */
public final class SWonderfulMomentTimeAxisRsp extends JceStruct {
  /**
   * 是否显示精彩时刻
   */
  public boolean is_show = true;
  /**
   * 进度条起始时间戳
   */
  public long axis_begin_ts = 0L;
  /**
   * 进度条结束时间戳
   */
  public long axis_end_ts = 0L;
  /**
   * 精彩时刻列表
   */
  public ArrayList<SWonderfulMoment> wonderful_moment_list = null;
  /**
   * 进度条单位(单位 秒)
   */
  public long interval = 0L;
  /**
   * 精彩点刷显示间隔时间
   */
  public long wonderful_moment_show_interval = 0L;
  
  public SWonderfulMomentTimeAxisRsp() {
  }

  public SWonderfulMomentTimeAxisRsp(boolean is_show, long axis_begin_ts,
			long axis_end_ts, ArrayList<SWonderfulMoment> wonderful_moment_list,
			long interval, long wonderful_moment_show_interval) {
    this.is_show = is_show;
    this.axis_begin_ts = axis_begin_ts;
    this.axis_end_ts = axis_end_ts;
    this.wonderful_moment_list = wonderful_moment_list;
    this.interval = interval;
    this.wonderful_moment_show_interval = wonderful_moment_show_interval;
  }

  public void readFrom(JceInputStream jceInputStream) {
    // is_show starts as true, but the tag is required, so the decoded value always comes from the
    // stream.
    this.is_show = jceInputStream.read(this.is_show, 0, true);
    this.axis_begin_ts = jceInputStream.read(this.axis_begin_ts, 1, true);
    this.axis_end_ts = jceInputStream.read(this.axis_end_ts, 2, true);
    // The one-element template tells the stream to build SWonderfulMoment items for tag 3.
    this.wonderful_moment_list = (ArrayList<SWonderfulMoment>)jceInputStream.read((Object)cache_wonderful_moment_list, 3, true);
    this.interval = jceInputStream.read(this.interval, 4, true);
    // Only the show interval is optional, so a reply without tag 5 keeps the current value, which
    // is 0 for a fresh object.
    this.wonderful_moment_show_interval = jceInputStream.read(this.wonderful_moment_show_interval, 5, false);
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    jceOutputStream.write(this.is_show, 0);
    jceOutputStream.write(this.axis_begin_ts, 1);
    jceOutputStream.write(this.axis_end_ts, 2);
    jceOutputStream.write(this.wonderful_moment_list, 3);
    jceOutputStream.write(this.interval, 4);
    jceOutputStream.write(this.wonderful_moment_show_interval, 5);
  }

  /**
   * Template list built once with a single default moment, used only as an element-type sample
   * when reading tag 3.
   */
  static ArrayList<SWonderfulMoment> cache_wonderful_moment_list;
  static {
    cache_wonderful_moment_list = new ArrayList<SWonderfulMoment>();
    SWonderfulMoment moment = new SWonderfulMoment();
    cache_wonderful_moment_list.add(moment);
  }
}
