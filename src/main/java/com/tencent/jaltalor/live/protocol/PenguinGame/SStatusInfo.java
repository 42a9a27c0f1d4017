/*
 * Heartbeat reply carrying a status code and its timestamp as optional JCE tags 0 and 1. The
 * fields start at 0 and 0L, so a reply missing either tag decodes to zeros on a fresh object.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 进入首页心跳回包
 */
public final class SStatusInfo extends JceStruct {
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

  public void readFrom(JceInputStream jceInputStream) {
    // Tag numbers here must match writeTo below; changing a number on one side only would put the
    // value in the wrong field on decode.
    this.cur_status = jceInputStream.read(this.cur_status, 0, false);
    this.status_ts = jceInputStream.read(this.status_ts, 1, false);
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    jceOutputStream.write(this.cur_status, 0);
    jceOutputStream.write(this.status_ts, 1);
  }

  private static final long serialVersionUID = 0L;
}
