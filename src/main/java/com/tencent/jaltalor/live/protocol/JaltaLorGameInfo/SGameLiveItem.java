/*
 * Describes one live entry: six strings and two longs at tags 0 to 7, plus a nested
 * SVideoAttribute at tag 8. writeTo emits the tags in order and always writes anchor_id and
 * online_num. It skips any null string and a null v_attr. readFrom decodes the nested struct by
 * passing the shared static cache_v_attr as the type template.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveFrame.SVideoAttribute;

public final class SGameLiveItem extends JceStruct {
   public String pid = "";
   public String cover_pic = "";
   public String tag = "";
   public String title = "";
   public String appid = "";
   public long anchor_id = 0L;
   public String anchor_nick = "";
   public long online_num = 0L;
   /**
    * Stays null until it is set or read, and a null value is omitted from the output.
    */
   public SVideoAttribute v_attr = null;
   /**
    * A single instance is shared by every SGameLiveItem. It is handed to in.read as the template
    * for tag 8, and the returned object is cast back to SVideoAttribute.
    */
   static SVideoAttribute cache_v_attr = new SVideoAttribute();

   public SGameLiveItem() {
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.pid = in.readString(0, false);
      this.cover_pic = in.readString(1, false);
      this.tag = in.readString(2, false);
      this.title = in.readString(3, false);
      this.appid = in.readString(4, false);
      this.anchor_id = in.read(this.anchor_id, 5, false);
      this.anchor_nick = in.readString(6, false);
      this.online_num = in.read(this.online_num, 7, false);
      // The cast assumes tag 8 holds an SVideoAttribute, matching the template type passed in.
      this.v_attr = (SVideoAttribute)in.read(cache_v_attr, 8, false);
   }

   @Override
   public void writeTo(JceOutputStream out) {
      if(this.pid != null) {
         out.write(this.pid, 0);
      }

      if(this.cover_pic != null) {
         out.write(this.cover_pic, 1);
      }

      if(this.tag != null) {
         out.write(this.tag, 2);
      }

      if(this.title != null) {
         out.write(this.title, 3);
      }

      if(this.appid != null) {
         out.write(this.appid, 4);
      }

      out.write(this.anchor_id, 5);
      if(this.anchor_nick != null) {
         out.write(this.anchor_nick, 6);
      }

      out.write(this.online_num, 7);
      if(this.v_attr != null) {
         out.write(this.v_attr, 8);
      }

   }

   public SGameLiveItem(String pid, String cover_pic, String tag, String title, String appid, long anchor_id, String anchor_nick, long online_num, SVideoAttribute v_attr) {
      this.pid = pid;
      this.cover_pic = cover_pic;
      this.tag = tag;
      this.title = title;
      this.appid = appid;
      this.anchor_id = anchor_id;
      this.anchor_nick = anchor_nick;
      this.online_num = online_num;
      this.v_attr = v_attr;
   }
}
