/*
 * Response struct for an online rank, with has_privilege, refresh_interval, a list of
 * SFansGuardianRankItem, total_online and total at JCE tags 0 to 4. Decoding the list relies on a
 * static sample holding one SFansGuardianRankItem. writeTo skips the list when it is null and
 * always writes the four int fields.
 */
package com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian.SFansGuardianRankItem;

public final class SFansGuardianOnlineRankRsp extends JceStruct {
   public int has_privilege = 0;
   /**
    * Starts at 10 rather than 0, so a fresh instance read from a stream without tag 1 keeps 10.
    */
   public int refresh_interval = 10;
   public ArrayList<SFansGuardianRankItem> rank_info = null;
   public int total_online = 0;
   public int total = 0;
   static ArrayList<SFansGuardianRankItem> cacheRankInfo;

   /**
    * Each int tag falls back to the value already in its field; for example, has_privilege stays 0
    * and refresh_interval stays 10 on a fresh instance.
    */
   public void readFrom(JceInputStream input) {
      this.has_privilege = input.read(this.has_privilege, 0, false);
      this.refresh_interval = input.read(this.refresh_interval, 1, false);
      this.rank_info = (ArrayList)input.read((Object)cacheRankInfo, 2, false);
      this.total_online = input.read(this.total_online, 3, false);
      this.total = input.read(this.total, 4, false);
   }

   /**
    * Summarizes only the four counters, under the keys h, ri, to and t; rank_info is left out, so
    * this string never shows the list.
    */
   public String toString() {
      return "{h=" + this.has_privilege + ", ri=" + this.refresh_interval + ", to=" + this.total_online + ", t=" + this.total + '}';
   }

   public void writeTo(JceOutputStream output) {
      output.write(this.has_privilege, 0);
      output.write(this.refresh_interval, 1);
      if(this.rank_info != null) {
         output.write(this.rank_info, 2);
      }

      output.write(this.total_online, 3);
      output.write(this.total, 4);
   }

   public SFansGuardianOnlineRankRsp() {
   }

   public SFansGuardianOnlineRankRsp(int has_privilege, int refresh_interval, ArrayList<SFansGuardianRankItem> rank_info, int total_online, int total) {
      this.has_privilege = has_privilege;
      this.refresh_interval = refresh_interval;
      this.rank_info = rank_info;
      this.total_online = total_online;
      this.total = total;
   }

   static {
      // Created once at class load; its single default item gives the stream the element type for
      // tag 2.
      cacheRankInfo = new ArrayList();
      SFansGuardianRankItem item = new SFansGuardianRankItem();
      cacheRankInfo.add(item);
   }
}
