package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * 进入首页心跳回包
 */
public final class SStatusInfo extends g_2 {
  /**
   * 当前状态
   */
  public int cur_status = 0;
  /**
   * 状态时间戳
   */
  public long status_ts = 0L;
  
  public SStatusInfo() {
  }

  public SStatusInfo(int cur_status) {
    this.cur_status = cur_status;
  }

  public SStatusInfo(int cur_status, long status_ts) {
    this.cur_status = cur_status;
    this.status_ts = status_ts;
  }

  public void readFrom(e_2 jceInputStream) {
    this.cur_status = jceInputStream.a(this.cur_status, 0, false);
    this.status_ts = jceInputStream.a(this.status_ts, 1, false);
  }

  /**
   * Both fields are sent every time, defaults included. Numbers 0 and 1 must match readFrom.
   */
  public void writeTo(f_2 jceOutputStream) {
    jceOutputStream.a(this.cur_status, 0);
    jceOutputStream.a(this.status_ts, 1);
  }

  private static final long serialVersionUID = 0L;
}
