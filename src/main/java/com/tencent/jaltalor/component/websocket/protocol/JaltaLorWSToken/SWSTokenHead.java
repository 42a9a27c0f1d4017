/*
 * Small token header holding ver at JCE tag 0 and cts at tag 1; writeTo always writes both.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWSToken;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SWSTokenHead
        extends JceStruct {
  public int ver;
  public long cts;

  public SWSTokenHead()
  {
    // ver starts at 1, so a fresh head that reads a stream without tag 0 keeps 1.
    this.ver = 1;
    this.cts = 0L;
  }

  public SWSTokenHead(int ver, long cts)
  {
    this.ver = ver;
    this.cts = cts;
  }

  public void readFrom(JceInputStream inputStream)
  {
    this.ver = inputStream.read(this.ver, 0, false);
    this.cts = inputStream.read(this.cts, 1, false);
  }

  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.ver, 0);
    outputStream.write(this.cts, 1);
  }
}
