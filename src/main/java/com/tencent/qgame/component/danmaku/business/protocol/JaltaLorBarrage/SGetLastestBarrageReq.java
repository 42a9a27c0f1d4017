package com.tencent.qgame.component.danmaku.business.protocol.JaltaLorBarrage;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.HashMap;
import java.util.Map;

/**
 * vid is at number 0 through anchor_id at 4, and readFrom and writeTo must use the same number for
 * each field.
 */
public final class SGetLastestBarrageReq extends g_2 {
   public String vid = "";
   public long last_tm = 0L;
   public long scenes = 0L;
   public Map<String, String> ext = null;
   public long anchor_id = 0L;
   static Map<String, String> cacheExt;

   public void readFrom(e_2 input) {
      this.vid = input.b(0, false);
      this.last_tm = input.a(this.last_tm, 1, false);
      this.scenes = input.a(this.scenes, 2, false);
      this.ext = (Map)input.a((Object)cacheExt, 3, false);
      this.anchor_id = input.a(this.anchor_id, 4, false);
   }

   /**
    * A null vid or ext is left out of the output. last_tm, scenes and anchor_id are always
    * written, zero included.
    */
   public void writeTo(f_2 output) {
      if(this.vid != null) {
         output.a(this.vid, 0);
      }

      output.a(this.last_tm, 1);
      output.a(this.scenes, 2);
      if(this.ext != null) {
         output.a(this.ext, 3);
      }

      output.a(this.anchor_id, 4);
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
      cacheExt = new HashMap();
      cacheExt.put("", "");
   }
}
