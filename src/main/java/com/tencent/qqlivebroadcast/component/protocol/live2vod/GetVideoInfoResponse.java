/*
 * Pairs a result code with a map from strings to VideoInfoJce records. Both tags, 1 and 2, are
 * required when reading.
 */
package com.tencent.qqlivebroadcast.component.protocol.live2vod;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.vvideo.VideoInfoJce;

import java.util.HashMap;
import java.util.Map;

public final class GetVideoInfoResponse extends JceStruct {
   /**
    * The static map holds one entry, an empty key with a default VideoInfoJce, so in.read in
    * readFrom knows which key and value types to decode. It is built once in the static block and
    * shared by every instance.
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

   public void readFrom(JceInputStream in) {
      this.code = in.read(this.code, 1, true);
      Map cacheVinfos = cache_vinfos;
      this.vinfos = (Map)in.read((Object)cacheVinfos, 2, true);
   }

   public void writeTo(JceOutputStream out) {
      out.write(this.code, 1);
      out.write(this.vinfos, 2);
   }
}
