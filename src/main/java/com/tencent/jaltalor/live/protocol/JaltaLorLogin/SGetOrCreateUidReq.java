/*
 * A JCE request with five tagged fields: from_type, a create_account flag, uin, token_type and a
 * token string. The constructors seed defaults, with false, 0 and "", and then apply arguments.
 * writeTo and readFrom map the fields to tags 0 to 4 in declaration order, with all tags optional
 * when decoding.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLogin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetOrCreateUidReq extends JceStruct {
   public boolean create_account;
   public int from_type;
   public String token;
   public int token_type;
   public long uin;

   public SGetOrCreateUidReq() {
      this.from_type = 0;
      this.create_account = false;
      this.uin = 0L;
      this.token_type = 0;
      this.token = "";
   }

   public SGetOrCreateUidReq(int from_type, boolean create_account, long uin, int token_type, String token) {
      this.from_type = 0;
      this.create_account = false;
      this.uin = 0L;
      this.token_type = 0;
      this.token = "";
      this.from_type = from_type;
      this.create_account = create_account;
      this.uin = uin;
      this.token_type = token_type;
      this.token = token;
   }

   @Override
   public void readFrom(JceInputStream inputStream) {
      this.from_type = inputStream.read(this.from_type, 0, false);
      // The boolean overload keeps create_account unchanged when tag 1 is missing, so a decoded
      // message without it keeps false from construction.
      this.create_account = inputStream.read(this.create_account, 1, false);
      this.uin = inputStream.read(this.uin, 2, false);
      this.token_type = inputStream.read(this.token_type, 3, false);
      this.token = inputStream.readString(4, false);
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      outputStream.write(this.from_type, 0);
      outputStream.write(this.create_account, 1);
      outputStream.write(this.uin, 2);
      outputStream.write(this.token_type, 3);
      // Only the token can be absent from the output. A null token omits tag 4, while the four
      // primitive fields are always encoded.
      if(this.token != null) {
         outputStream.write(this.token, 4);
      }

   }
}
