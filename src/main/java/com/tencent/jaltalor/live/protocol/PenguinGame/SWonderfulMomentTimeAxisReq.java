package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * 精彩点刷时间轴请求
 */
public final class SWonderfulMomentTimeAxisReq extends g_2 {
  /**
   * 玩法id
   */
  public String pid = "";
  
  public SWonderfulMomentTimeAxisReq() {
  }

  public SWonderfulMomentTimeAxisReq(String pid) {
    this.pid = pid;
  }

  /**
   * pid is the only field, number 0, read with true. The default empty string is written as it
   * stands.
   */
  public void readFrom(e_2 jceInputStream) {
    this.pid = jceInputStream.b(0, true);
  }

  public void writeTo(f_2 jceOutputStream) {
    jceOutputStream.a(this.pid, 0);
  }
}
