package com.tencent.qqlivebroadcast.component.protocol.livePoll;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Numbers start at 0, as in every livePoll message here, not at 1 as in live2vod.
 */
public final class Action extends c {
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

   public void readFrom(f in) {
      this.url = in.a(0, true);
      this.cacheType = in.a(this.cacheType, 1, true);
      this.preReadType = in.a(this.preReadType, 2, true);
   }

   public void writeTo(h out) {
      out.a(this.url, 0);
      // Both byte fields use b, unlike the a calls elsewhere. Keep that when adding byte fields.
      out.b(this.cacheType, 1);
      out.b(this.preReadType, 2);
   }
}
