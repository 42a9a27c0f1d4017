/*
 * Holds a url string and two byte-sized type codes, all required. Tags start at 0 here, unlike the
 * live2vod structs, which start at 1.
 */
package com.tencent.qqlivebroadcast.component.protocol.livePoll;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class Action extends JceStruct {
   public String url = "";
   public byte cacheType = 0;
   public byte preReadType = 0;

   public Action() {
   }

   public Action(String url, byte cacheType, byte preReadType) {
      this.url = url;
      this.cacheType = cacheType;
      this.preReadType = preReadType;
   }

   /**
    * LivePollResponse decodes this struct from its tag 9, using a default Action as the type
    * sample.
    */
   public void readFrom(JceInputStream in) {
      this.url = in.readString(0, true);
      this.cacheType = in.read(this.cacheType, 1, true);
      this.preReadType = in.read(this.preReadType, 2, true);
   }

   public void writeTo(JceOutputStream out) {
      out.write(this.url, 0);
      out.write(this.cacheType, 1);
      out.write(this.preReadType, 2);
   }
}
