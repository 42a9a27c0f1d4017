/*
 * Reply to the event report holding one required string, svr_config_version, at JCE tag 0.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SWangzheEventReportRsp extends JceStruct {
  
  public String svr_config_version = "";
  
  public SWangzheEventReportRsp() {
  }

  public SWangzheEventReportRsp(String svr_config_version) {
    this.svr_config_version = svr_config_version;
  }

  public void readFrom(JceInputStream jceInputStream) {
    // Required read: a reply without tag 0 fails to decode.
    this.svr_config_version = jceInputStream.readString(0, true);
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    jceOutputStream.write(this.svr_config_version, 0);
  }
}
