/*
 * Writes an int tt at tag 0 and an appid string at tag 1, and reads them back in the same tag
 * order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetGameDetailReq extends JceStruct {
   public int tt = 0;
   public String appid = "";

   public SGetGameDetailReq() {
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.tt = in.read(this.tt, 0, false);
      this.appid = in.readString(1, false);
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // tt is always written, even as 0, while appid is skipped when null, so a request with a
      // null appid carries tag 0 only.
      out.write(this.tt, 0);
      if(this.appid != null) {
         out.write(this.appid, 1);
      }

   }

   public SGetGameDetailReq(int tt, String appid) {
      this.tt = tt;
      this.appid = appid;
   }
}
