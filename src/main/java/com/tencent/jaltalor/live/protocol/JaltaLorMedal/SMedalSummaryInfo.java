/*
 * A JCE message summarising one medal: id, class type, list priority, wear time, small and big
 * image URLs, an achievement value, active time, name and level at tags 0 to 9. A family of
 * constructors fills a growing prefix of those fields in tag order and leaves the rest at
 * defaults. writeTo and readFrom carry the fields through the JCE runtime with every tag optional.
 * The three URL and name strings are marked nullable, and a null one is left out of the encoding.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorMedal;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMedalSummaryInfo extends JceStruct {
   /**
    * A fixed serialization id for Java serialization of this struct.
    */
   private static final long serialVersionUID = 0L;
   public long achieve_val;
   public long active_ts;
   /**
    * The androidx Nullable mark on big_url, medal_name and small_url reflects that constructor
    * arguments and readString results can leave them null.
    */
   @Nullable
   public String big_url;
   public int class_type;
   public int level;
   public int list_priority;
   @Nullable
   public String medal_name;
   public int medal_id;
   @Nullable
   public String small_url;
   public long wear_ts;

   /**
    * Each constructor in this chain takes one more leading field than the one before and starts by
    * resetting all ten fields. For example, new SMedalSummaryInfo(7, 2) gives medal_id 7 and
    * class_type 2, list_priority, wear_ts, achieve_val, active_ts and level 0, and all three
    * strings "".
    */
   public SMedalSummaryInfo(int medal_id) {
      this.medal_id = 0;
      this.class_type = 0;
      this.list_priority = 0;
      this.wear_ts = 0L;
      this.small_url = "";
      this.big_url = "";
      this.achieve_val = 0L;
      this.active_ts = 0L;
      this.medal_name = "";
      this.level = 0;
      this.medal_id = medal_id;
   }

   public SMedalSummaryInfo(int medal_id, int class_type) {
      this.medal_id = 0;
      this.class_type = 0;
      this.list_priority = 0;
      this.wear_ts = 0L;
      this.small_url = "";
      this.big_url = "";
      this.achieve_val = 0L;
      this.active_ts = 0L;
      this.medal_name = "";
      this.level = 0;
      this.medal_id = medal_id;
      this.class_type = class_type;
   }

   public SMedalSummaryInfo(int medal_id, int class_type, int list_priority) {
      this.medal_id = 0;
      this.class_type = 0;
      this.list_priority = 0;
      this.wear_ts = 0L;
      this.small_url = "";
      this.big_url = "";
      this.achieve_val = 0L;
      this.active_ts = 0L;
      this.medal_name = "";
      this.level = 0;
      this.medal_id = medal_id;
      this.class_type = class_type;
      this.list_priority = list_priority;
   }

   public SMedalSummaryInfo(int medal_id, int class_type, int list_priority, long wear_ts) {
      this.medal_id = 0;
      this.class_type = 0;
      this.list_priority = 0;
      this.wear_ts = 0L;
      this.small_url = "";
      this.big_url = "";
      this.achieve_val = 0L;
      this.active_ts = 0L;
      this.medal_name = "";
      this.level = 0;
      this.medal_id = medal_id;
      this.class_type = class_type;
      this.list_priority = list_priority;
      this.wear_ts = wear_ts;
   }

   /**
    * From here on, a String argument is stored as given, so null small_url or big_url values pass
    * straight through to the nullable fields.
    */
   public SMedalSummaryInfo(int medal_id, int class_type, int list_priority, long wear_ts, String small_url) {
      this.medal_id = 0;
      this.class_type = 0;
      this.list_priority = 0;
      this.wear_ts = 0L;
      this.small_url = "";
      this.big_url = "";
      this.achieve_val = 0L;
      this.active_ts = 0L;
      this.medal_name = "";
      this.level = 0;
      this.medal_id = medal_id;
      this.class_type = class_type;
      this.list_priority = list_priority;
      this.wear_ts = wear_ts;
      this.small_url = small_url;
   }

   public SMedalSummaryInfo(int medal_id, int class_type, int list_priority, long wear_ts, String small_url, String big_url) {
      this.medal_id = 0;
      this.class_type = 0;
      this.list_priority = 0;
      this.wear_ts = 0L;
      this.small_url = "";
      this.big_url = "";
      this.achieve_val = 0L;
      this.active_ts = 0L;
      this.medal_name = "";
      this.level = 0;
      this.medal_id = medal_id;
      this.class_type = class_type;
      this.list_priority = list_priority;
      this.wear_ts = wear_ts;
      this.small_url = small_url;
      this.big_url = big_url;
   }

   public SMedalSummaryInfo(int medal_id, int class_type, int list_priority, long wear_ts, String small_url, String big_url, long achieve_val) {
      this.medal_id = 0;
      this.class_type = 0;
      this.list_priority = 0;
      this.wear_ts = 0L;
      this.small_url = "";
      this.big_url = "";
      this.achieve_val = 0L;
      this.active_ts = 0L;
      this.medal_name = "";
      this.level = 0;
      this.medal_id = medal_id;
      this.class_type = class_type;
      this.list_priority = list_priority;
      this.wear_ts = wear_ts;
      this.small_url = small_url;
      this.big_url = big_url;
      this.achieve_val = achieve_val;
   }

   public SMedalSummaryInfo(int medal_id, int class_type, int list_priority, long wear_ts, String small_url, String big_url, long achieve_val, long active_ts) {
      this.medal_id = 0;
      this.class_type = 0;
      this.list_priority = 0;
      this.wear_ts = 0L;
      this.small_url = "";
      this.big_url = "";
      this.achieve_val = 0L;
      this.active_ts = 0L;
      this.medal_name = "";
      this.level = 0;
      this.medal_id = medal_id;
      this.class_type = class_type;
      this.list_priority = list_priority;
      this.wear_ts = wear_ts;
      this.small_url = small_url;
      this.big_url = big_url;
      this.achieve_val = achieve_val;
      this.active_ts = active_ts;
   }

   public SMedalSummaryInfo(int medal_id, int class_type, int list_priority, long wear_ts, String small_url, String big_url, long achieve_val, long active_ts, String medal_name) {
      this.medal_id = 0;
      this.class_type = 0;
      this.list_priority = 0;
      this.wear_ts = 0L;
      this.small_url = "";
      this.big_url = "";
      this.achieve_val = 0L;
      this.active_ts = 0L;
      this.medal_name = "";
      this.level = 0;
      this.medal_id = medal_id;
      this.class_type = class_type;
      this.list_priority = list_priority;
      this.wear_ts = wear_ts;
      this.small_url = small_url;
      this.big_url = big_url;
      this.achieve_val = achieve_val;
      this.active_ts = active_ts;
      this.medal_name = medal_name;
   }

   /**
    * This is the only constructor that sets every field, with parameters in the same order as tags
    * 0 to 9.
    */
   public SMedalSummaryInfo(int medal_id, int class_type, int list_priority, long wear_ts, String small_url, String big_url, long achieve_val, long active_ts, String medal_name, int level) {
      this.medal_id = 0;
      this.class_type = 0;
      this.list_priority = 0;
      this.wear_ts = 0L;
      this.small_url = "";
      this.big_url = "";
      this.achieve_val = 0L;
      this.active_ts = 0L;
      this.medal_name = "";
      this.level = 0;
      this.medal_id = medal_id;
      this.class_type = class_type;
      this.list_priority = list_priority;
      this.wear_ts = wear_ts;
      this.small_url = small_url;
      this.big_url = big_url;
      this.achieve_val = achieve_val;
      this.active_ts = active_ts;
      this.medal_name = medal_name;
      this.level = level;
   }

   /**
    * Used when decoding. It supplies the defaults that readFrom keeps for any numeric tag missing
    * from the stream.
    */
   public SMedalSummaryInfo() {
      this.medal_id = 0;
      this.class_type = 0;
      this.list_priority = 0;
      this.wear_ts = 0L;
      this.small_url = "";
      this.big_url = "";
      this.achieve_val = 0L;
      this.active_ts = 0L;
      this.medal_name = "";
      this.level = 0;
   }

   @Override
   public void readFrom(JceInputStream inputStream) {
      // Numeric reads pass the current value as the default. For example, if a stream holds only
      // tags 0 and 9, with values 5 and 3, on a default instance, then medal_id becomes 5, level
      // becomes 3, and the other numbers stay 0.
      this.medal_id = inputStream.read(this.medal_id, 0, false);
      this.class_type = inputStream.read(this.class_type, 1, false);
      this.list_priority = inputStream.read(this.list_priority, 2, false);
      this.wear_ts = inputStream.read(this.wear_ts, 3, false);
      // Unlike the numeric reads, strings get no default argument, so a missing tag 4, 5 or 8
      // replaces the field with readString's result for an absent tag.
      this.small_url = inputStream.readString(4, false);
      this.big_url = inputStream.readString(5, false);
      this.achieve_val = inputStream.read(this.achieve_val, 6, false);
      this.active_ts = inputStream.read(this.active_ts, 7, false);
      this.medal_name = inputStream.readString(8, false);
      this.level = inputStream.read(this.level, 9, false);
   }

   @Override
   public void writeTo(JceOutputStream outputStream) {
      // Tags are emitted in ascending order, matching the read order in readFrom.
      outputStream.write(this.medal_id, 0);
      outputStream.write(this.class_type, 1);
      outputStream.write(this.list_priority, 2);
      outputStream.write(this.wear_ts, 3);
      // A null string omits its tag, so a medal without a big image URL encodes tags 0 to 4 and 6
      // to 9 only.
      if(this.small_url != null) {
         outputStream.write(this.small_url, 4);
      }

      if(this.big_url != null) {
         outputStream.write(this.big_url, 5);
      }

      outputStream.write(this.achieve_val, 6);
      outputStream.write(this.active_ts, 7);
      if(this.medal_name != null) {
         outputStream.write(this.medal_name, 8);
      }

      // level, at tag 9, is always written last, even when it is 0.
      outputStream.write(this.level, 9);
   }
}
