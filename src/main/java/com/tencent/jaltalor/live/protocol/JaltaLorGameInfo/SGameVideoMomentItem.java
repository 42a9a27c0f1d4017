/*
 * Describes one video entry over thirteen JCE tags, 0 through 12: ints at 0 and 12, longs at 5, 7,
 * 9 and 11, and strings at the rest. writeTo walks the tags upward, writes every numeric field,
 * and writes each string only when it is non-null. readFrom reads the same tags in the same order,
 * so a value round-trips as long as both sides keep these tag numbers.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGameVideoMomentItem extends JceStruct {
   static int cache_source_type;
   static int cache_type;
   /**
    * The int type takes tag 0 here, ahead of all the string fields.
    */
   public int type = 0;
   public String appid = "";
   public String gameid = "";
   public String vid = "";
   public String cover_pic = "";
   public long view_num = 0L;
   public String tag = "";
   public long anchor_id = 0L;
   public String nick = "";
   public long duration = 0L;
   public String title = "";
   public long ts = 0L;
   public int source_type = 0;

   public SGameVideoMomentItem() {
   }

   @Override
   public void readFrom(JceInputStream in) {
      // Numeric reads pass the current field as fallback. For example, a fresh item whose input
      // lacks tag 9 keeps duration at 0.
      this.type = in.read(this.type, 0, false);
      this.appid = in.readString(1, false);
      this.gameid = in.readString(2, false);
      this.vid = in.readString(3, false);
      this.cover_pic = in.readString(4, false);
      this.view_num = in.read(this.view_num, 5, false);
      this.tag = in.readString(6, false);
      this.anchor_id = in.read(this.anchor_id, 7, false);
      this.nick = in.readString(8, false);
      this.duration = in.read(this.duration, 9, false);
      this.title = in.readString(10, false);
      this.ts = in.read(this.ts, 11, false);
      this.source_type = in.read(this.source_type, 12, false);
   }

   @Override
   public void writeTo(JceOutputStream out) {
      out.write(this.type, 0);
      if(this.appid != null) {
         out.write(this.appid, 1);
      }

      if(this.gameid != null) {
         out.write(this.gameid, 2);
      }

      if(this.vid != null) {
         out.write(this.vid, 3);
      }

      if(this.cover_pic != null) {
         out.write(this.cover_pic, 4);
      }

      out.write(this.view_num, 5);
      if(this.tag != null) {
         out.write(this.tag, 6);
      }

      out.write(this.anchor_id, 7);
      if(this.nick != null) {
         out.write(this.nick, 8);
      }

      out.write(this.duration, 9);
      if(this.title != null) {
         out.write(this.title, 10);
      }

      // ts and source_type close the struct at tags 11 and 12 and are written even when they are
      // zero.
      out.write(this.ts, 11);
      out.write(this.source_type, 12);
   }

   /**
    * Parameters follow tag order 0 to 12, which keeps the constructor in step with readFrom and
    * writeTo.
    */
   public SGameVideoMomentItem(int type, String appid, String gameid, String vid, String cover_pic, long view_num, String tag, long anchor_id, String nick, long duration, String title, long ts, int source_type) {
      this.type = type;
      this.appid = appid;
      this.gameid = gameid;
      this.vid = vid;
      this.cover_pic = cover_pic;
      this.view_num = view_num;
      this.tag = tag;
      this.anchor_id = anchor_id;
      this.nick = nick;
      this.duration = duration;
      this.title = title;
      this.ts = ts;
      this.source_type = source_type;
   }
}
