package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SWangzheEventReportRsp extends g_2 {
  
  public String svr_config_version = "";
  
  public SWangzheEventReportRsp() {
  }

  public SWangzheEventReportRsp(String svr_config_version) {
    this.svr_config_version = svr_config_version;
  }

  /**
   * Field 0 here, read with true. The matching config_version in SWangzheEventReportReq is field
   * 2.
   */
  public void readFrom(e_2 jceInputStream) {
    this.svr_config_version = jceInputStream.b(0, true);
  }

  public void writeTo(f_2 jceOutputStream) {
    jceOutputStream.a(this.svr_config_version, 0);
  }
}
