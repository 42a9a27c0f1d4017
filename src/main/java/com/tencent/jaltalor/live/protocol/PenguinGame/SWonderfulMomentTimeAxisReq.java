/*
 * Time-axis request carrying only the play id string, pid, as required JCE tag 0.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 精彩点刷时间轴请求
 */
public final class SWonderfulMomentTimeAxisReq extends JceStruct {
  /**
   * 玩法id
   */
  public String pid = "";
  
  public SWonderfulMomentTimeAxisReq() {
  }

  public SWonderfulMomentTimeAxisReq(String pid) {
    this.pid = pid;
  }

  public void readFrom(JceInputStream jceInputStream) {
    // Required read: a request without tag 0 fails to decode.
    this.pid = jceInputStream.readString(0, true);
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    jceOutputStream.write(this.pid, 0);
  }
}
