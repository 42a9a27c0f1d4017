/*
 * Wraps a list of video id strings, written and read under tag 1.
 */
package com.tencent.qqlivebroadcast.component.protocol.live2vod;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.util.ArrayList;

public final class GetVideoInfoRequest extends JceStruct {
   /**
    * cache_vids holds a single empty string only so that in.read has a sample element showing the
    * list holds strings. It is filled once in the static block and shared by every instance.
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

   public void readFrom(JceInputStream in) {
      ArrayList cacheVids = cache_vids;
      this.vids = (ArrayList)in.read((Object)cacheVids, 1, true);
   }

   public void writeTo(JceOutputStream out) {
      out.write(this.vids, 1);
   }
}
