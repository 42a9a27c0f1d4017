package com.tencent.jaltalor.live.protocol.PenguinGame;

import androidx.annotation.Nullable;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SSignContractRsp extends g_2 {
  
  @Nullable
  public String empty = "";
  
  public SSignContractRsp() {
  }

  public SSignContractRsp(String empty) {
    this.empty = empty;
  }

  @Override
  public void readFrom(e_2 jceInputStream) {
    this.empty = jceInputStream.b(0, false);
  }

  @Override
  public void writeTo(f_2 jceOutputStream) {
    // A null empty is skipped, so field 0 is sent only when it holds a string.
    if (this.empty != null) {
      jceOutputStream.a(this.empty, 0);
    }
  }

  private static final long serialVersionUID = 0L;
}
