/*
 * JCE-serialized layout entry. Tags 0 to 3 carry name, id, type and style, and tags 10 to 13 carry
 * code, raw data, an error message and a list of SLayoutExtend records. readFrom and writeTo use
 * the same tag for each field, which lets a written item be read back.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

public final class SLayoutItem
  extends JceStruct
{
  // Prototype values that tell the reader which types to decode
  static byte[] cache_data;
  static ArrayList<SLayoutExtend> cache_extend;
  public String name = "";
  public String layout_id = "";
  public int type = 0;
  public int style = 0;
  public int code = 0;
  public byte[] data = null;
  public String errmsg = "";
  public ArrayList<SLayoutExtend> extend = null;
  
  static
  {
    cache_data = new byte[1];
    cache_data[0] = 0;
    // The single default SLayoutExtend marks the element type that the reader should build for the
    // list at tag 13.
    cache_extend = new ArrayList();
    cache_extend.add(new SLayoutExtend());
  }
  
  public SLayoutItem() {}
  
  public SLayoutItem(String name, String layout_id, int type, int style, int code, byte[] data, String errmsg, ArrayList<SLayoutExtend> extend)
  {
    this.name = name;
    this.layout_id = layout_id;
    this.type = type;
    this.style = style;
    this.code = code;
    this.data = data;
    this.errmsg = errmsg;
    this.extend = extend;
  }
  
  @Override
  public void readFrom(JceInputStream in)
  {
    name = in.readString(0, false);
    layout_id = in.readString(1, false);
    type = in.read(type, 2, false);
    style = in.read(style, 3, false);
    // The tags jump from 3 to 10 here. The numbers must stay identical to those in writeTo rather
    // than be renumbered to be consecutive.
    code = in.read(code, 10, false);
    data = in.read(cache_data, 11, false);
    errmsg = in.readString(12, false);
    extend = (ArrayList)in.read((Object)cache_extend, 13, false);
  }
  
  @Override
  public void writeTo(JceOutputStream out)
  {
    if (name != null) {
      out.write(name, 0);
    }
    if (layout_id != null) {
      out.write(layout_id, 1);
    }
    out.write(type, 2);
    out.write(style, 3);
    out.write(code, 10);
    if (data != null) {
      out.write(data, 11);
    }
    if (errmsg != null) {
      out.write(errmsg, 12);
    }
    // A null extend list is not written at all, so on reading, tag 13 is simply absent rather than
    // an empty list.
    if (extend != null) {
      out.write(extend, 13);
    }
  }
}
