/*
 * JCE-serialized record of five optional fields at tags 0 to 4, which readFrom and writeTo handle
 * in the same tag order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLayoutExtend extends JceStruct
{
  // Prototype value that tells the reader which type to decode for ext_data
  static byte[] cache_ext_data;
  public byte[] ext_data = null;
  public int ext_code = 0;
  public String ext_cmd = "";
  public String ext_emsg = "";
  public long ext_style = 0L;
  
  static
  {
    cache_ext_data = new byte[1];
    cache_ext_data[0] = 0;
  }
  
  public SLayoutExtend() {}
  
  public SLayoutExtend(String ext_cmd, int ext_code, String ext_emsg, long ext_style, byte[] ext_data)
  {
    this.ext_cmd = ext_cmd;
    this.ext_code = ext_code;
    this.ext_emsg = ext_emsg;
    this.ext_style = ext_style;
    this.ext_data = ext_data;
  }
  
  @Override
  public void readFrom(JceInputStream in)
  {
    ext_cmd = in.readString(0, false);
    // For the primitive fields the current value is passed in, and it is kept when the optional
    // tag is absent from the stream. A default-constructed struct therefore reads a missing
    // ext_code or ext_style as 0.
    ext_code = in.read(ext_code, 1, false);
    ext_emsg = in.readString(2, false);
    ext_style = in.read(ext_style, 3, false);
    ext_data = in.read(cache_ext_data, 4, false);
  }
  
  @Override
  public void writeTo(JceOutputStream out)
  {
    // Null strings and a null byte array are left out of the output, while ext_code and ext_style
    // are always written. A reader then sees the skipped tags as absent.
    if (ext_cmd != null) {
      out.write(ext_cmd, 0);
    }
    out.write(ext_code, 1);
    if (ext_emsg != null) {
      out.write(ext_emsg, 2);
    }
    out.write(ext_style, 3);
    if (ext_data != null) {
      out.write(ext_data, 4);
    }
  }
}
