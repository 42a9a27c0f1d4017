/*
 * Sends a single int l_type at JCE tag 0. It is always written, so even the default 0 appears in
 * the output, and readFrom falls back to the current value when the tag is absent.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCategoryAndGameListReq extends JceStruct {
   public int l_type = 0;
   static int cache_l_type;

   public SGetCategoryAndGameListReq() {
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.l_type = in.read(this.l_type, 0, false);
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.l_type, 0);
   }

   public SGetCategoryAndGameListReq(int l_type) {
      this.l_type = l_type;
   }
}
