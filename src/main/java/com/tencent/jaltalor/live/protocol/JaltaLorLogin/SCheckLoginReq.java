/*
 * A JCE message carrying a login type code, a uid, an openid, an access token and an expiry value.
 * A caller fills it through either constructor. The JCE runtime then calls writeTo to encode it or
 * readFrom to decode it. Tag numbers 0 to 4 tie each field to its slot on the wire, so the pairing
 * of field and tag is the contract between sender and receiver.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLogin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCheckLoginReq extends JceStruct {
   static int cache_login_type = 0;
   public String access_token;
   public long expires;
   public int login_type;
   public String openid;
   public long uid;

   public SCheckLoginReq() {
      this.login_type = 0;
      this.uid = 0L;
      this.openid = "";
      this.access_token = "";
      this.expires = 0L;
   }

   /**
    * Fields are first reset to their defaults and then overwritten, so a null openid or
    * access_token argument is stored as null.
    */
   public SCheckLoginReq(int login_type, long uid, String openid, String access_token, long expires) {
      this.login_type = 0;
      this.uid = 0L;
      this.openid = "";
      this.access_token = "";
      this.expires = 0L;
      this.login_type = login_type;
      this.uid = uid;
      this.openid = openid;
      this.access_token = access_token;
      this.expires = expires;
   }

   @Override
   public void readFrom(JceInputStream inputStream) {
      // Every tag is read as optional. An absent numeric tag leaves that field at its current
      // value, passed in as the default. Strings take whatever readString returns.
      this.login_type = inputStream.read(this.login_type, 0, false);
      this.uid = inputStream.read(this.uid, 1, false);
      this.openid = inputStream.readString(2, false);
      this.access_token = inputStream.readString(3, false);
      this.expires = inputStream.read(this.expires, 4, false);
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      outputStream.write(this.login_type, 0);
      outputStream.write(this.uid, 1);
      // A null string is skipped instead of written, so a reader finds tag 2 absent and falls back
      // to its optional-read handling.
      if(this.openid != null) {
         outputStream.write(this.openid, 2);
      }

      if(this.access_token != null) {
         outputStream.write(this.access_token, 3);
      }

      outputStream.write(this.expires, 4);
   }
}
