/*
 * A JCE message carrying the login result with twenty fields at tags 0 to 19. It holds identity
 * and token data, a profile block (nickname, face URL and size, sex, location, registration time,
 * login type, role and uin), and skey, sig and is_color values. writeTo and readFrom walk the tags
 * in the same ascending order. Tags 4 to 15 are treated as mandatory on decode, while the ones
 * before and after stay optional, so the profile block must always be sent.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLogin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLoginRsp extends JceStruct {
   public String access_token;
   public String city;
   public String country;
   public long expires;
   public long face_update_ts;
   public String face_url;
   public long is_color;
   public int max_face_size;
   public int login_type;
   public String nick_name;
   public String openid;
   public String province;
   public long register_ts;
   public int role;
   public int sex;
   public String sig;
   public String skey;
   public long skey_expires;
   public long uid;
   public long uin;

   public SLoginRsp() {
      this.uid = 0L;
      this.openid = "";
      this.access_token = "";
      this.expires = 0L;
      this.nick_name = "";
      this.face_url = "";
      this.max_face_size = 0;
      this.face_update_ts = 0L;
      this.sex = 0;
      this.city = "";
      this.province = "";
      this.country = "";
      this.register_ts = 0L;
      this.login_type = 0;
      this.role = 0;
      this.uin = 0L;
      this.skey = "";
      this.skey_expires = 0L;
      this.sig = "";
      this.is_color = 0L;
   }

   /**
    * All twenty fields are reset to defaults and then set from the arguments in tag order. The
    * argument order matches tags 0 to 19, so it has to change along with the tag layout.
    */
   public SLoginRsp(long uid, String openid, String access_token, long expires, String nick_name, String face_url, int max_face_size, long face_update_ts, int sex, String city, String province, String country, long register_ts, int login_type, int role, long uin, String skey, long skey_expires, String sig, long is_color) {
      this.uid = 0L;
      this.openid = "";
      this.access_token = "";
      this.expires = 0L;
      this.nick_name = "";
      this.face_url = "";
      this.max_face_size = 0;
      this.face_update_ts = 0L;
      this.sex = 0;
      this.city = "";
      this.province = "";
      this.country = "";
      this.register_ts = 0L;
      this.login_type = 0;
      this.role = 0;
      this.uin = 0L;
      this.skey = "";
      this.skey_expires = 0L;
      this.sig = "";
      this.is_color = 0L;
      this.uid = uid;
      this.openid = openid;
      this.access_token = access_token;
      this.expires = expires;
      this.nick_name = nick_name;
      this.face_url = face_url;
      this.max_face_size = max_face_size;
      this.face_update_ts = face_update_ts;
      this.sex = sex;
      this.city = city;
      this.province = province;
      this.country = country;
      this.register_ts = register_ts;
      this.login_type = login_type;
      this.role = role;
      this.uin = uin;
      this.skey = skey;
      this.skey_expires = skey_expires;
      this.sig = sig;
      this.is_color = is_color;
   }

   @Override
   public void readFrom(JceInputStream inputStream) {
      // Tags 0 to 3 are optional. A missing uid or expires keeps its current value, and a missing
      // openid or access_token takes readString's result for an absent tag.
      this.uid = inputStream.read(this.uid, 0, false);
      this.openid = inputStream.readString(1, false);
      this.access_token = inputStream.readString(2, false);
      this.expires = inputStream.read(this.expires, 3, false);
      // The true flag makes tags 4 to 15 required, so a stream missing any of them fails to decode
      // instead of quietly keeping defaults.
      this.nick_name = inputStream.readString(4, true);
      this.face_url = inputStream.readString(5, true);
      this.max_face_size = inputStream.read(this.max_face_size, 6, true);
      this.face_update_ts = inputStream.read(this.face_update_ts, 7, true);
      this.sex = inputStream.read(this.sex, 8, true);
      this.city = inputStream.readString(9, true);
      this.province = inputStream.readString(10, true);
      this.country = inputStream.readString(11, true);
      this.register_ts = inputStream.read(this.register_ts, 12, true);
      this.login_type = inputStream.read(this.login_type, 13, true);
      this.role = inputStream.read(this.role, 14, true);
      this.uin = inputStream.read(this.uin, 15, true);
      // Tags 16 to 19 are optional again, so a message ending at tag 15 still decodes, leaving
      // skey_expires and is_color at their current values.
      this.skey = inputStream.readString(16, false);
      this.skey_expires = inputStream.read(this.skey_expires, 17, false);
      this.sig = inputStream.readString(18, false);
      this.is_color = inputStream.read(this.is_color, 19, false);
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      outputStream.write(this.uid, 0);
      if(this.openid != null) {
         outputStream.write(this.openid, 1);
      }

      if(this.access_token != null) {
         outputStream.write(this.access_token, 2);
      }

      outputStream.write(this.expires, 3);
      // These twelve fields are written with no null guard, unlike the optional strings. This
      // keeps tags 4 to 15 always present to satisfy the required reads on the other side.
      outputStream.write(this.nick_name, 4);
      outputStream.write(this.face_url, 5);
      outputStream.write(this.max_face_size, 6);
      outputStream.write(this.face_update_ts, 7);
      outputStream.write(this.sex, 8);
      outputStream.write(this.city, 9);
      outputStream.write(this.province, 10);
      outputStream.write(this.country, 11);
      outputStream.write(this.register_ts, 12);
      outputStream.write(this.login_type, 13);
      outputStream.write(this.role, 14);
      outputStream.write(this.uin, 15);
      // skey and sig follow the optional pattern, where null drops the tag and a non-null value,
      // even "", is written.
      if(this.skey != null) {
         outputStream.write(this.skey, 16);
      }

      outputStream.write(this.skey_expires, 17);
      if(this.sig != null) {
         outputStream.write(this.sig, 18);
      }

      outputStream.write(this.is_color, 19);
   }
}
