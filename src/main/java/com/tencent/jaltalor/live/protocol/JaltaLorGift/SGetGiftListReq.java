/*
 * Request body for the "SGetGiftList" command, sent as a JCE struct with four tagged fields.
 * writeTo emits tags 0 to 3 in order and readFrom reads the same tags back, so the tag numbers in
 * both methods must stay in step for the other side to parse it.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetGiftListReq extends JceStruct {
   public static final String WNS_COMMAND = "SGetGiftList";
   private static final long serialVersionUID = 0L;
   public int tt = 0;
   @Nullable
   public String version = "";
   @Nullable
   public String channel_id = "";
   public long anchor_id = 0L;

   public SGetGiftListReq() {
   }

   public SGetGiftListReq(int tt) {
      this.tt = tt;
   }

   public SGetGiftListReq(int tt, String version) {
      this.tt = tt;
      this.version = version;
   }

   public SGetGiftListReq(int tt, String version, String channel_id) {
      this.tt = tt;
      this.version = version;
      this.channel_id = channel_id;
   }

   public SGetGiftListReq(int tt, String version, String channel_id, long anchor_id) {
      this.tt = tt;
      this.version = version;
      this.channel_id = channel_id;
      this.anchor_id = anchor_id;
   }

   @Override
   public void readFrom(JceInputStream input) {
      // The tag is optional. When it is absent, the current value of tt is handed back, so a fresh
      // object keeps 0.
      this.tt = input.read(this.tt, 0, false);
      this.version = input.readString(1, false);
      this.channel_id = input.readString(2, false);
      this.anchor_id = input.read(this.anchor_id, 3, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      output.write(this.tt, 0);
      // A null string is skipped rather than written, which leaves tag 1 absent from the encoding.
      if (this.version != null) {
         output.write(this.version, 1);
      }

      if (this.channel_id != null) {
         output.write(this.channel_id, 2);
      }

      output.write(this.anchor_id, 3);
   }
}
