/*
 * Client application details carried in a token payload, as JCE tags 0 to 7: an id string,
 * platform, version name, terminal type, wid, encode type, scene flag and a string map of extras.
 * Primitive fields are written every time, while the two strings and the map are left out when
 * null. readFrom passes each primitive's current value as the fallback for a missing tag.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWSToken;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SWSTokenAppInfo
        extends JceStruct {

  static Map<String, String> cache_ext;

  static {
    // The single "" to "" entry only tells the reader that the map at tag 7 has string keys and
    // values; it is a type sample.
    cache_ext = new HashMap();
    cache_ext.put("", "");
  }

  public String              egame_id;

  public int platform;

  public String              ver_name;

  public int terminal_type;

  public long                wid;

  public int encode_type;

  public long                scene_flag;

  public Map<String, String> ext;

  public SWSTokenAppInfo()
  {
    this.egame_id = "";
    this.platform = 0;
    this.ver_name = "";
    this.terminal_type = 0;
    this.wid = 0L;
    this.encode_type = 0;
    this.scene_flag = 0L;
    // ext starts as null, so a default object writes no tag 7 at all.
    this.ext = null;
  }

  public SWSTokenAppInfo(String egame_id, int platform, String ver_name, int terminal_type, long wid, int encode_type, long scene_flag, Map<String, String> ext)
  {
    this.egame_id = egame_id;
    this.platform = platform;
    this.ver_name = ver_name;
    this.terminal_type = terminal_type;
    this.wid = wid;
    this.encode_type = encode_type;
    this.scene_flag = scene_flag;
    this.ext = ext;
  }

  public void readFrom(JceInputStream inputStream)
  {
    this.egame_id = inputStream.readString(0, false);
    this.platform = inputStream.read(this.platform, 1, false);
    this.ver_name = inputStream.readString(2, false);
    this.terminal_type = inputStream.read(this.terminal_type, 3, false);
    this.wid = inputStream.read(this.wid, 4, false);
    this.encode_type = inputStream.read(this.encode_type, 5, false);
    this.scene_flag = inputStream.read(this.scene_flag, 6, false);
    // The map comes back through a raw Map cast, so its key and value types rest on the sample in
    // cache_ext.
    this.ext = ((Map)inputStream.read(cache_ext, 7, false));
  }

  public void writeTo(JceOutputStream outputStream)
  {
    if (this.egame_id != null) {
      outputStream.write(this.egame_id, 0);
    }
    outputStream.write(this.platform, 1);
    if (this.ver_name != null) {
      outputStream.write(this.ver_name, 2);
    }
    outputStream.write(this.terminal_type, 3);
    outputStream.write(this.wid, 4);
    outputStream.write(this.encode_type, 5);
    outputStream.write(this.scene_flag, 6);
    if (this.ext != null) {
      outputStream.write(this.ext, 7);
    }
  }
}
