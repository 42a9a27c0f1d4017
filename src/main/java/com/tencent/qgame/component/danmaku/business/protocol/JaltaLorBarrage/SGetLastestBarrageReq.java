/*
 * Request struct for fetching recent barrage messages, serialized with JCE tags 0 to 4: vid,
 * last_tm, scenes, ext and anchor_id. writeTo and readFrom use the same tag order, and a null vid
 * or ext is omitted on write. A static single-entry map is the type sample for decoding ext.
 */
package com.tencent.qgame.component.danmaku.business.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetLastestBarrageReq extends JceStruct {
   public String vid = "";
   public long last_tm = 0L;
   public long scenes = 0L;
   public Map<String, String> ext = null;
   public long anchor_id = 0L;
   static Map<String, String> cacheExt;

   /**
    * Missing primitive tags keep the current field values because those values are passed in as
    * defaults.
    */
   public void readFrom(JceInputStream input) {
      this.vid = input.readString(0, false);
      this.last_tm = input.read(this.last_tm, 1, false);
      this.scenes = input.read(this.scenes, 2, false);
      this.ext = (Map)input.read((Object)cacheExt, 3, false);
      this.anchor_id = input.read(this.anchor_id, 4, false);
   }

   /**
    * last_tm, scenes and anchor_id are always written, even when they are 0.
    */
   public void writeTo(JceOutputStream output) {
      if(this.vid != null) {
         output.write(this.vid, 0);
      }

      output.write(this.last_tm, 1);
      output.write(this.scenes, 2);
      if(this.ext != null) {
         output.write(this.ext, 3);
      }

      output.write(this.anchor_id, 4);
   }

   public SGetLastestBarrageReq() {
   }

   public SGetLastestBarrageReq(String vid, long last_tm, long scenes, Map<String, String> ext, long anchor_id) {
      this.vid = vid;
      this.last_tm = last_tm;
      this.scenes = scenes;
      this.ext = ext;
      this.anchor_id = anchor_id;
   }

   static {
      // One String entry is enough for the stream to take the key and value types when reading tag
      // 3.
      cacheExt = new HashMap();
      cacheExt.put("", "");
   }
}
