/*
 * Response to a token parse, holding the decoded token as an optional struct at JCE tag 0.
 * readFrom builds it using the static prototype, and writeTo skips the tag when it is null.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWSToken;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SWSParseTokenRsp
        extends JceStruct {

  static SWSToken            cache_token_data = new SWSToken();

  public SWSToken            token_data;

  public SWSParseTokenRsp() {
    this.token_data = null;
  }

  public SWSParseTokenRsp(SWSToken token_data) {
    this.token_data = token_data;
  }

  public void readFrom(JceInputStream inputStream) {
    this.token_data = ((SWSToken) inputStream.read(cache_token_data, 0, false));
  }

  public void writeTo(JceOutputStream outputStream) {
    if (this.token_data != null) {
      outputStream.write(this.token_data, 0);
    }
  }
}
