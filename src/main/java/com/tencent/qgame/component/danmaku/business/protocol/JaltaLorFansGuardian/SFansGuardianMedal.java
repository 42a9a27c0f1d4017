/*
 * Describes one fan-guardian medal as a JCE struct with thirteen tagged fields, 0 through 12,
 * including a nested SLiveJumpInfo at tag 12. writeTo and readFrom walk the tags in the same
 * order. Strings and jump are written only when non-null, and all numeric fields are always
 * written. The medal list and wear-medal responses use this class for their elements and samples.
 */
package com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.jaltalor.component.common.protocol.JaltaLorPublicLiveBase.SLiveJumpInfo;

public final class SFansGuardianMedal extends JceStruct {
   public long anchor_id = 0L;
   public String name = "";
   public int level = 0;
   public int is_wore = 0;
   public long cur_value = 0L;
   public long next_value = 0L;
   public long expire_ts = 0L;
   public String nick_name = "";
   public int medal_id = 0;
   public int speed_up_status = 0;
   public long month_guardian_expire = 0L;
   public long year_guardian_expire = 0L;
   public SLiveJumpInfo jump = null;
   /**
    * Built at class initialization and shared by all instances; it serves only as the type sample
    * for tag 12.
    */
   static SLiveJumpInfo cacheJump = new SLiveJumpInfo();

   /**
    * Numeric tags are optional and fall back to the values already held, so a fresh instance keeps
    * 0 for any numeric tag the sender left out.
    */
   public void readFrom(JceInputStream input) {
      this.anchor_id = input.read(this.anchor_id, 0, false);
      this.name = input.readString(1, false);
      this.level = input.read(this.level, 2, false);
      this.is_wore = input.read(this.is_wore, 3, false);
      this.cur_value = input.read(this.cur_value, 4, false);
      this.next_value = input.read(this.next_value, 5, false);
      this.expire_ts = input.read(this.expire_ts, 6, false);
      this.nick_name = input.readString(7, false);
      this.medal_id = input.read(this.medal_id, 8, false);
      this.speed_up_status = input.read(this.speed_up_status, 9, false);
      this.month_guardian_expire = input.read(this.month_guardian_expire, 10, false);
      this.year_guardian_expire = input.read(this.year_guardian_expire, 11, false);
      // Passing the sample gives the stream the SLiveJumpInfo type for the nested struct at tag
      // 12.
      this.jump = (SLiveJumpInfo)input.read(cacheJump, 12, false);
   }

   /**
    * Tag order must match readFrom. A new field needs an unused tag, 13 or above, on both sides.
    */
   public void writeTo(JceOutputStream output) {
      output.write(this.anchor_id, 0);
      if(this.name != null) {
         output.write(this.name, 1);
      }

      output.write(this.level, 2);
      output.write(this.is_wore, 3);
      output.write(this.cur_value, 4);
      output.write(this.next_value, 5);
      output.write(this.expire_ts, 6);
      if(this.nick_name != null) {
         output.write(this.nick_name, 7);
      }

      output.write(this.medal_id, 8);
      output.write(this.speed_up_status, 9);
      output.write(this.month_guardian_expire, 10);
      output.write(this.year_guardian_expire, 11);
      if(this.jump != null) {
         output.write(this.jump, 12);
      }

   }

   public SFansGuardianMedal() {
   }

   /**
    * Assigns every field directly. A null name, nick_name or jump makes writeTo omit tag 1, 7 or
    * 12.
    */
   public SFansGuardianMedal(long anchor_id, String name, int level, int is_wore, long cur_value, long next_value, long expire_ts, String nick_name, int medal_id, int speed_up_status, long month_guardian_expire, long year_guardian_expire, SLiveJumpInfo jump) {
      this.anchor_id = anchor_id;
      this.name = name;
      this.level = level;
      this.is_wore = is_wore;
      this.cur_value = cur_value;
      this.next_value = next_value;
      this.expire_ts = expire_ts;
      this.nick_name = nick_name;
      this.medal_id = medal_id;
      this.speed_up_status = speed_up_status;
      this.month_guardian_expire = month_guardian_expire;
      this.year_guardian_expire = year_guardian_expire;
      this.jump = jump;
   }
}
