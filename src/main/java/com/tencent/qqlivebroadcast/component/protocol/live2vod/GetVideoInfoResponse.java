package com.tencent.qqlivebroadcast.component.protocol.live2vod;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;
import com.tencent.qqlivebroadcast.component.protocol.vvideo.VideoInfoJce;

import java.util.HashMap;
import java.util.Map;

public final class GetVideoInfoResponse extends c {
   /**
    * Static and shared by all instances. It is seeded at class load with a single "" key mapped to
    * a fresh VideoInfoJce, and readFrom passes it for field 2.
    */
   static Map<String, VideoInfoJce> cache_vinfos = new HashMap();
   public int code = 0;
   public Map<String, VideoInfoJce> vinfos = null;

   static {
      VideoInfoJce info = new VideoInfoJce();
      cache_vinfos.put("", info);
   }

   public GetVideoInfoResponse() {
   }

   public GetVideoInfoResponse(int code, Map<String, VideoInfoJce> vinfos) {
      this.code = code;
      this.vinfos = vinfos;
   }

   public void readFrom(f in) {
      this.code = in.a(this.code, 1, true);
      Map cacheVinfos = cache_vinfos;
      this.vinfos = (Map)in.a((Object)cacheVinfos, 2, true);
   }

   public void writeTo(h out) {
      out.a(this.code, 1);
      out.a(this.vinfos, 2);
   }
}
