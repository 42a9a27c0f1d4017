package com.tencent.qgame.component.danmaku.business.protocol.JaltaLorBarrage;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

/**
 * Numbers 0 to 6 match between readFrom and writeTo. msg_list at 2 holds SBarrageItem entries.
 */
public final class SGetLastestBarrageRsp extends g_2 {
   public long last_tm = 0L;
   public int play_period = 0;
   public ArrayList<SBarrageItem> msg_list = null;
   public long online_count = 0L;
   public int video_type = 0;
   public boolean is_switch_pid = false;
   public String new_pid = "";
   /**
    * A static one-element list built once. readFrom passes it to the read at number 2 and assigns
    * the result to msg_list.
    */
   static ArrayList<SBarrageItem> cacheMsgList;

   public void readFrom(e_2 input) {
      this.last_tm = input.a(this.last_tm, 0, false);
      this.play_period = input.a(this.play_period, 1, false);
      this.msg_list = (ArrayList)input.a((Object)cacheMsgList, 2, false);
      this.online_count = input.a(this.online_count, 3, false);
      this.video_type = input.a(this.video_type, 4, false);
      this.is_switch_pid = input.a(this.is_switch_pid, 5, false);
      // new_pid takes the read result whatever it held before.
      this.new_pid = input.b(6, false);
   }

   /**
    * msg_list and new_pid are skipped when null. is_switch_pid and the numeric fields are always
    * written.
    */
   public void writeTo(f_2 output) {
      output.a(this.last_tm, 0);
      output.a(this.play_period, 1);
      if(this.msg_list != null) {
         output.a(this.msg_list, 2);
      }

      output.a(this.online_count, 3);
      output.a(this.video_type, 4);
      output.a(this.is_switch_pid, 5);
      if(this.new_pid != null) {
         output.a(this.new_pid, 6);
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
      cacheMsgList = new ArrayList();
      SBarrageItem item = new SBarrageItem();
      cacheMsgList.add(item);
   }
}
