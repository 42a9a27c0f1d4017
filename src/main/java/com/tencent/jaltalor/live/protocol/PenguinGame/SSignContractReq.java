package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * 签约拉起游戏
 */
public final class SSignContractReq extends g_2 {
  /** WNS cmd */
  public static final String WNS_COMMAND = "SSignContract";
  /** 签约id */
  public int contract_id = 0;
  
  public SSignContractReq() {
  }

  public SSignContractReq(int contract_id) {
    this.contract_id = contract_id;
  }

  public void readFrom(e_2 jceInputStream) {
    this.contract_id = jceInputStream.a(this.contract_id, 0, false);
  }

  /**
   * contract_id goes out as field 0 with no check, so the default 0 is sent too.
   */
  public void writeTo(f_2 jceOutputStream) {
    jceOutputStream.a(this.contract_id, 0);
  }

  private static final long serialVersionUID = 0L;
}
