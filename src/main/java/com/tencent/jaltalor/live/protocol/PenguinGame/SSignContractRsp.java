/*
 * Reply to the sign-contract request. Its only field, empty, is an optional string at JCE tag 0.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSignContractRsp extends JceStruct {
  
  @Nullable
  public String empty = "";
  
  public SSignContractRsp() {
  }

  public SSignContractRsp(String empty) {
    this.empty = empty;
  }

  @Override
  public void readFrom(JceInputStream jceInputStream) {
    // The field is marked nullable, and writeTo below writes tag 0 only when it is non-null, so a
    // null value goes out as an absent tag.
    this.empty = jceInputStream.readString(0, false);
  }

  @Override
  public void writeTo(JceOutputStream jceOutputStream) {
    if (this.empty != null) {
      jceOutputStream.write(this.empty, 0);
    }
  }

  private static final long serialVersionUID = 0L;
}
