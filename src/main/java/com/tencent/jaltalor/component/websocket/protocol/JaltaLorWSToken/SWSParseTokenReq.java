/*
 * Wraps one token string as JCE tag 0 for a parse request; writeTo omits the tag when the token is
 * null.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWSToken;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SWSParseTokenReq
        extends JceStruct {

  public String token = "";

  public SWSParseTokenReq() {
  }

  public void readFrom(JceInputStream inputStream) {
    // Unlike the primitive reads elsewhere, no current value is passed here as a fallback.
    this.token = inputStream.readString(0, false);
  }

  public void writeTo(JceOutputStream outputStream) {
    if (this.token != null) {
      outputStream.write(this.token, 0);
    }
  }

  public SWSParseTokenReq(String token) {
    this.token = token;
  }
}
