/*
 * Response holding a single byte array under tag 0; writeTo omits the tag when the array is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSyncSnapRsp
  extends JceStruct
{
  static byte[] cache_snap_data;
  public byte[] snap_data = null;
  
  public SSyncSnapRsp() {}
  
  public SSyncSnapRsp(byte[] snap_data)
  {
    this.snap_data = snap_data;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    this.snap_data = input.read(cache_snap_data, 0, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    if (this.snap_data != null) {
      output.write(this.snap_data, 0);
    }
  }
  
  static
  {
    // This one-element array is passed to read only as a type template, telling the reader that
    // tag 0 holds a byte array.
    cache_snap_data = new byte[1];
    cache_snap_data[0] = 0;
  }
}
