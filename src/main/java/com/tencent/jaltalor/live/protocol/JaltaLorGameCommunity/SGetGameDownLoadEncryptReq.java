/*
 * Serialises a single appid string as JCE tag 0. readFrom and writeTo share that tag, so a request
 * written by one side decodes on the other.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameCommunity;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetGameDownLoadEncryptReq extends JceStruct {
   public String appid = "";

   public SGetGameDownLoadEncryptReq() {
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.appid = in.readString(0, false);
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // When appid is null nothing is written, so a reader finds tag 0 absent.
      if(this.appid != null) {
         out.write(this.appid, 0);
      }

   }

   public SGetGameDownLoadEncryptReq(String appid) {
      this.appid = appid;
   }
}
