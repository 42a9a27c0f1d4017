/*
 * Response struct carrying a batch of barrage items plus session data, read and written with JCE
 * tags 0 to 6. Tag 2 is decoded using a static one-element sample list whose single SBarrageItem
 * gives the stream the element type. A null msg_list or new_pid is left out on write, and every
 * other field is always written.
 */
package com.tencent.qgame.component.danmaku.business.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetLastestBarrageRsp extends JceStruct {
   public long last_tm = 0L;
   public int play_period = 0;
   public ArrayList<SBarrageItem> msg_list = null;
   public long online_count = 0L;
   public int video_type = 0;
   public boolean is_switch_pid = false;
   public String new_pid = "";
   /**
    * Shared by all instances; it holds exactly one default SBarrageItem, created at class load.
    */
   static ArrayList<SBarrageItem> cacheMsgList;

   /**
    * Fields are read in tag order. A missing primitive tag keeps the value already in the field,
    * so decoding into a reused instance can leave older values in place.
    */
   public void readFrom(JceInputStream input) {
      this.last_tm = input.read(this.last_tm, 0, false);
      this.play_period = input.read(this.play_period, 1, false);
      // The item inside cacheMsgList gives the element type for tag 2, so each element is decoded
      // as an SBarrageItem.
      this.msg_list = (ArrayList)input.read((Object)cacheMsgList, 2, false);
      this.online_count = input.read(this.online_count, 3, false);
      this.video_type = input.read(this.video_type, 4, false);
      this.is_switch_pid = input.read(this.is_switch_pid, 5, false);
      this.new_pid = input.readString(6, false);
   }

   /**
    * Tag numbers must stay aligned with readFrom; is_switch_pid goes out as a boolean at tag 5.
    */
   public void writeTo(JceOutputStream output) {
      output.write(this.last_tm, 0);
      output.write(this.play_period, 1);
      if(this.msg_list != null) {
         output.write(this.msg_list, 2);
      }

      output.write(this.online_count, 3);
      output.write(this.video_type, 4);
      output.write(this.is_switch_pid, 5);
      if(this.new_pid != null) {
         output.write(this.new_pid, 6);
      }

   }

   public SGetLastestBarrageRsp() {
   }

   public SGetLastestBarrageRsp(long last_tm, int play_period, ArrayList<SBarrageItem> msg_list, long online_count, int video_type, boolean is_switch_pid, String new_pid) {
      this.last_tm = last_tm;
      this.play_period = play_period;
      this.msg_list = msg_list;
      this.online_count = online_count;
      this.video_type = video_type;
      this.is_switch_pid = is_switch_pid;
      this.new_pid = new_pid;
   }

   static {
      // The stream takes the list's element type from this default item.
      cacheMsgList = new ArrayList();
      SBarrageItem item = new SBarrageItem();
      cacheMsgList.add(item);
   }
}
