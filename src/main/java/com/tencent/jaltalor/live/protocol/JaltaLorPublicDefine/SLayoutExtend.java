package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Carries one extension attached to a layout item. Its fields are written under tags 0 to 4.
 */
public final class SLayoutExtend extends g_2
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
  public void readFrom(e_2 in)
  {
    // Each read must use the same tag as the matching write in writeTo, or a field is decoded into
    // the wrong member.
    ext_cmd = in.b(0, false);
    ext_code = in.a(ext_code, 1, false);
    ext_emsg = in.b(2, false);
    ext_style = in.a(ext_style, 3, false);
    ext_data = in.a(cache_ext_data, 4, false);
  }
  
  @Override
  public void writeTo(f_2 out)
  {
    // A null string or byte array is left out of the output. The int and long fields are always
    // written.
    if (ext_cmd != null) {
      out.a(ext_cmd, 0);
    }
    out.a(ext_code, 1);
    if (ext_emsg != null) {
      out.a(ext_emsg, 2);
    }
    out.a(ext_style, 3);
    if (ext_data != null) {
      out.a(ext_data, 4);
    }
  }
}
