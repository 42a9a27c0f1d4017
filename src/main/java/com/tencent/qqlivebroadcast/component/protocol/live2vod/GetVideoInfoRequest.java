package com.tencent.qqlivebroadcast.component.protocol.live2vod;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

import java.util.ArrayList;

public final class GetVideoInfoRequest extends c {
   /**
    * Static and shared by all instances. It is filled once at class load with one empty-string
    * element, then passed to every readFrom call.
    */
   static ArrayList<String> cache_vids = new ArrayList();
   public ArrayList<String> vids = null;

   static {
      cache_vids.add("");
   }

   public GetVideoInfoRequest() {
   }

   public GetVideoInfoRequest(ArrayList<String> vids) {
      this.vids = vids;
   }

   public void readFrom(f in) {
      ArrayList cacheVids = cache_vids;
      this.vids = (ArrayList)in.a((Object)cacheVids, 1, true);
   }

   public void writeTo(h out) {
      out.a(this.vids, 1);
   }
}
