/*
 * Token response with the token string and two mode flags, read from and written to JCE tags 0 to
 * 2.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWSToken;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SWSGetTokenRsp
        extends JceStruct {

  public String token = "";
  /**
   * Both flags default to true. readFrom passes the current value as the fallback, so a fresh
   * object reads a missing tag as true.
   */
  public boolean barrage_ws_mode = true;
  public boolean dc_keepalive_ws_mode = true;

  public SWSGetTokenRsp() {
  }

  public void readFrom(JceInputStream inputStream) {
    this.token = inputStream.readString(0, false);
    this.barrage_ws_mode = inputStream.read(this.barrage_ws_mode, 1, false);
    this.dc_keepalive_ws_mode = inputStream.read(this.dc_keepalive_ws_mode, 2, false);
  }

  public void writeTo(JceOutputStream outputStream) {
    // A null token is left out of the output, but both flags are always written.
    if (this.token != null) {
      outputStream.write(this.token, 0);
    }
    outputStream.write(this.barrage_ws_mode, 1);
    outputStream.write(this.dc_keepalive_ws_mode, 2);
  }

  public SWSGetTokenRsp(String token, boolean barrage_ws_mode, boolean dc_keepalive_ws_mode) {
    this.token = token;
    this.barrage_ws_mode = barrage_ws_mode;
    this.dc_keepalive_ws_mode = dc_keepalive_ws_mode;
  }
}
