/*
 * Request body for the command named by WNS_COMMAND. It carries one int contract id as optional
 * JCE tag 0, and writeTo always writes it.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 签约拉起游戏
 */
public final class SSignContractReq extends JceStruct {
  /** WNS cmd */
  public static final String WNS_COMMAND = "SSignContract";
  /** 签约id */
  public int contract_id = 0;
  
  public SSignContractReq() {
  }

  public SSignContractReq(int contract_id) {
    this.contract_id = contract_id;
  }

  public void readFrom(JceInputStream jceInputStream) {
    // If tag 0 is absent, contract_id keeps its current value, which is 0 for a fresh instance.
    this.contract_id = jceInputStream.read(this.contract_id, 0, false);
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    jceOutputStream.write(this.contract_id, 0);
  }

  private static final long serialVersionUID = 0L;
}
