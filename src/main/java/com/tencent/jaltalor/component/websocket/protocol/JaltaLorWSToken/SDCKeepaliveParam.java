/*
 * Holds an endpoint position and parameter set as a JCE struct with two optional tags, 0 and 1,
 * and converts it to and from wire form through readFrom and writeTo. SWSGetTokenReq and SWSToken
 * nest it as their keepalive parameters.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWSToken;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.jaltalor.component.websocket.protocol.JaltalorDC.SEndPointParams;
import com.tencent.jaltalor.component.websocket.protocol.JaltalorDC.SEndPointPosition;

public final class SDCKeepaliveParam
        extends JceStruct {
  /**
   * Static prototype that tells the stream which struct type to decode for tag 0; every instance
   * shares it.
   */
  static SEndPointPosition cache_position = new SEndPointPosition();
  static SEndPointParams cache_params = new SEndPointParams();
  public SEndPointPosition position = null;
  public SEndPointParams params = null;
  
  public SDCKeepaliveParam() {}
  
  public SDCKeepaliveParam(SEndPointPosition position, SEndPointParams params)
  {
    this.position = position;
    this.params = params;
  }
  
  public void readFrom(JceInputStream inputStream)
  {
    this.position = ((SEndPointPosition)inputStream.read(cache_position, 0, false));
    this.params = ((SEndPointParams)inputStream.read(cache_params, 1, false));
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    if (this.position != null) {
      outputStream.write(this.position, 0);
    }
    if (this.params != null) {
      outputStream.write(this.params, 1);
    }
  }
}
