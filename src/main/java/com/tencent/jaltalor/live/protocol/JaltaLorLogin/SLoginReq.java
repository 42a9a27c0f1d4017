/*
 * A JCE request carrying login_type, code, openid, access_token, expires and appid at tags 0 to 5.
 * Callers build it with one of the two constructors and the JCE runtime serializes it through
 * writeTo. A receiver rebuilds it with readFrom, where every tag is optional. Four of the six
 * fields are strings and can be dropped from the encoding by leaving them null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLogin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLoginReq extends JceStruct {
   static int cache_login_type;
   public String access_token;
   public long expires;
   public int login_type;
   public String appid;
   public String code;
   public String openid;

   public SLoginReq() {
      this.login_type = 0;
      this.code = "";
      this.openid = "";
      this.access_token = "";
      this.expires = 0L;
      this.appid = "";
   }

   /**
    * Argument values overwrite the defaults just set, so passing null for any string keeps null,
    * which writeTo later turns into a missing tag.
    */
   public SLoginReq(int login_type, String code, String openid, String access_token, long expires, String appid) {
      this.login_type = 0;
      this.code = "";
      this.openid = "";
      this.access_token = "";
      this.expires = 0L;
      this.appid = "";
      this.login_type = login_type;
      this.code = code;
      this.openid = openid;
      this.access_token = access_token;
      this.expires = expires;
      this.appid = appid;
   }

   @Override
   public void readFrom(JceInputStream inputStream) {
      // login_type and expires fall back to their current values when absent. Strings are taken
      // straight from readString, with no prior value passed in.
      this.login_type = inputStream.read(this.login_type, 0, false);
      this.code = inputStream.readString(1, false);
      this.openid = inputStream.readString(2, false);
      this.access_token = inputStream.readString(3, false);
      this.expires = inputStream.read(this.expires, 4, false);
      this.appid = inputStream.readString(5, false);
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      outputStream.write(this.login_type, 0);
      // Each nullable string gets its own guard, so any subset of tags 1, 2, 3 and 5 can be
      // missing while tags 0 and 4 are always present.
      if(this.code != null) {
         outputStream.write(this.code, 1);
      }

      if(this.openid != null) {
         outputStream.write(this.openid, 2);
      }

      if(this.access_token != null) {
         outputStream.write(this.access_token, 3);
      }

      outputStream.write(this.expires, 4);
      if(this.appid != null) {
         outputStream.write(this.appid, 5);
      }

   }
}
