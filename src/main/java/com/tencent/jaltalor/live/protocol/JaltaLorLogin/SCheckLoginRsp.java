/*
 * A JCE message that returns login check results: uid, openid, access token and expiry, plus uin,
 * skey, skey expiry and an is_color value. writeTo and readFrom use tags 0 to 7 in the same order,
 * and every tag is optional on decode. The three string fields are the only ones that can be left
 * out of the encoded form, which happens when they are null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLogin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCheckLoginRsp extends JceStruct {
   public String access_token;
   public long expires;
   public long is_color;
   public String openid;
   public String skey;
   public long skey_expires;
   public long uid;
   public long uin;

   public SCheckLoginRsp() {
      this.uid = 0L;
      this.openid = "";
      this.access_token = "";
      this.expires = 0L;
      this.uin = 0L;
      this.skey = "";
      this.skey_expires = 0L;
      this.is_color = 0L;
   }

   /**
    * Defaults are assigned and then replaced by the arguments, so each stored value is exactly
    * what the caller passed, including null strings.
    */
   public SCheckLoginRsp(long uid, String openid, String access_token, long expires, long uin, String skey, long skey_expires, long is_color) {
      this.uid = 0L;
      this.openid = "";
      this.access_token = "";
      this.expires = 0L;
      this.uin = 0L;
      this.skey = "";
      this.skey_expires = 0L;
      this.is_color = 0L;
      this.uid = uid;
      this.openid = openid;
      this.access_token = access_token;
      this.expires = expires;
      this.uin = uin;
      this.skey = skey;
      this.skey_expires = skey_expires;
      this.is_color = is_color;
   }

   @Override
   public void readFrom(JceInputStream inputStream) {
      // Optional reads let an older or shorter message decode. For example, a stream holding only
      // tags 0 to 3 leaves uin, skey_expires and is_color at 0 and skey at what readString yields
      // for an absent tag.
      this.uid = inputStream.read(this.uid, 0, false);
      this.openid = inputStream.readString(1, false);
      this.access_token = inputStream.readString(2, false);
      this.expires = inputStream.read(this.expires, 3, false);
      this.uin = inputStream.read(this.uin, 4, false);
      this.skey = inputStream.readString(5, false);
      this.skey_expires = inputStream.read(this.skey_expires, 6, false);
      this.is_color = inputStream.read(this.is_color, 7, false);
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      outputStream.write(this.uid, 0);
      // Numeric fields are always written. The null checks on openid, access_token and skey drop
      // those tags entirely rather than encoding an empty value.
      if(this.openid != null) {
         outputStream.write(this.openid, 1);
      }

      if(this.access_token != null) {
         outputStream.write(this.access_token, 2);
      }

      outputStream.write(this.expires, 3);
      outputStream.write(this.uin, 4);
      if(this.skey != null) {
         outputStream.write(this.skey, 5);
      }

      outputStream.write(this.skey_expires, 6);
      outputStream.write(this.is_color, 7);
   }
}
