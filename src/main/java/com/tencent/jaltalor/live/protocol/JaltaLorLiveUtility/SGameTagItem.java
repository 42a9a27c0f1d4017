/*
 * Pairs an appid string at tag 0 with a boolean at tag 1 and encodes both as a JCE struct. writeTo
 * skips a null appid, but always writes the boolean.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGameTagItem extends JceStruct {
   private static final long serialVersionUID = 0L;
   @Nullable
   public String appid = "";
   public boolean has_common_tag = false;

   public SGameTagItem() {
   }

   public SGameTagItem(String appid) {
      this.appid = appid;
   }

   public SGameTagItem(String appid, boolean has_common_tag) {
      this.appid = appid;
      this.has_common_tag = has_common_tag;
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.appid = in.readString(0, false);
      // Falls back to the current value, which is false on a new instance, when tag 1 is absent.
      this.has_common_tag = in.read(this.has_common_tag, 1, false);
   }

   @Override
   public void writeTo(JceOutputStream out) {
      if (this.appid != null) {
         out.write(this.appid, 0);
      }

      out.write(this.has_common_tag, 1);
   }
}
