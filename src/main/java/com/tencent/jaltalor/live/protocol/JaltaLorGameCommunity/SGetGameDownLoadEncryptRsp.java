/*
 * Carries one string, encrypt_data, at JCE tag 0. The class only moves the string in and out of
 * the stream and does nothing with its content.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameCommunity;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetGameDownLoadEncryptRsp extends JceStruct {
   public String encrypt_data = "";

   public SGetGameDownLoadEncryptRsp() {
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.encrypt_data = in.readString(0, false);
   }

   @Override
   public void writeTo(JceOutputStream out) {
      // A null encrypt_data leaves tag 0 out of the output rather than writing an empty value.
      if(this.encrypt_data != null) {
         out.write(this.encrypt_data, 0);
      }

   }

   public SGetGameDownLoadEncryptRsp(String encrypt_data) {
      this.encrypt_data = encrypt_data;
   }
}
