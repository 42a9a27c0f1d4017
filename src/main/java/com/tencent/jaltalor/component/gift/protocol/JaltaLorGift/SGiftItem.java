/*
 * Carries one gift's catalog entry through the JCE (TAF) wire format as 49 tagged fields, numbered
 * 0 to 48. They cover identity, price, images, display flags, tag styling, graffiti settings and
 * four integer lists. readFrom fills the fields from a JceInputStream by tag, and writeTo emits
 * them to a JceOutputStream under the same numbers, so the two methods must stay in step with each
 * other and with any peer sharing the schema. The static cache lists are shared by every instance
 * and serve only as element-type samples while lists are decoded. No tag is required when reading,
 * and writeTo leaves out any String or list that is null.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

/**
 * All fields are public and mutable with no validation, so whatever a caller assigns, including
 * negative ints or empty strings, is written out unchanged by writeTo.
 */
public final class SGiftItem extends JceStruct {
   static int cache_type;
   static int cache_value_type;
   /**
    * Type sample for tag 23: the single Integer added in the static block tells the JCE reader the
    * element type, which erasure hides at runtime, and its value is only a sample.
    */
   static ArrayList<Integer> cache_buy_batch_list = new ArrayList();
   /**
    * These lists play the same sample role for tags 24, 38 and 41; they are created in the static
    * block rather than at declaration, and each ends up holding one 0 like cache_buy_batch_list.
    */
   static ArrayList<Integer> cache_banner_effect_boundary;
   static ArrayList<Integer> cache_stage_effect_nums;
   static ArrayList<Integer> cache_support_combo_nums;
   /**
    * ai_gift_duration, ai_gift_material_list and ai_gift_type get defaults both here and in each
    * constructor; constructor bodies run after field initializers, so the constructor values are
    * the ones that hold.
    */
   public int ai_gift_duration = 0;
   public String ai_gift_material_list = "";
   public int ai_gift_type = 0;
   /**
    * The four list fields (this one plus buy_batch_list, stage_effect_nums and support_combo_nums)
    * default to null rather than empty, and writeTo skips their tags while null, so a receiver
    * sees them as absent, not as empty lists.
    */
   public ArrayList<Integer> banner_effect_boundary;
   public int banner_flag;
   public ArrayList<Integer> buy_batch_list;
   public int combo_flag;
   public String desc;
   public int exp;
   public int fg_score;
   public String gif_big;
   public String gif_small;
   public int gift_act_type;
   public String grand_id;
   public String grand_name_image;
   public int graffiti_flag;
   public String graffiti_conf_info;
   public int graffiti_tag_type;
   public String graffiti_tag_back_color;
   public String graffiti_tag_content;
   public String graffiti_tag_font_color;
   public int guardian_level;
   public int has_command;
   public int id;
   public String image;
   public int is_lucky_gift;
   public int is_pk_card_gift;
   public int jump_flag;
   public int kol_flag;
   public int level_exp;
   public String name;
   public int panel_banner_flag;
   public String pc_grand_id;
   public String pk_card_info;
   public int price;
   public int rain_flag;
   public ArrayList<Integer> stage_effect_nums;
   public ArrayList<Integer> support_combo_nums;
   public String tag_back_color;
   public String tag_content;
   public String tag_font_color;
   public int tag_type;
   public int tv_barrage_duration;
   public String tv_barrage_background;
   public int type;
   public String unit;
   public int value_type;
   public String webp_image;
   public String webp_small_image;

   static {
      // Adds one element to each sample list; static initialization finishes before any instance
      // exists, so every readFrom sees the samples filled and can take the Integer element type
      // from them.
      cache_buy_batch_list.add(0);
      cache_banner_effect_boundary = new ArrayList();
      cache_banner_effect_boundary.add(0);
      cache_stage_effect_nums = new ArrayList();
      cache_stage_effect_nums.add(0);
      cache_support_combo_nums = new ArrayList();
      cache_support_combo_nums.add(0);
   }

   /**
    * Puts every int at 0, every String at an empty string and every list at null, so writing a
    * fresh object right away emits all int and String tags but none of tags 23, 24, 38 and 41.
    */
   public SGiftItem() {
      this.id = 0;
      this.name = "";
      this.image = "";
      this.price = 0;
      this.unit = "";
      this.exp = 0;
      this.gif_big = "";
      this.gif_small = "";
      this.banner_flag = 0;
      this.combo_flag = 0;
      this.rain_flag = 0;
      this.type = 0;
      this.level_exp = 0;
      this.value_type = 0;
      this.desc = "";
      this.grand_id = "";
      this.grand_name_image = "";
      this.tv_barrage_background = "";
      this.tv_barrage_duration = 0;
      this.fg_score = 0;
      this.has_command = 0;
      this.tag_type = 0;
      this.tag_content = "";
      this.buy_batch_list = null;
      this.banner_effect_boundary = null;
      this.is_lucky_gift = 0;
      this.pc_grand_id = "";
      this.is_pk_card_gift = 0;
      this.pk_card_info = "";
      this.panel_banner_flag = 0;
      this.jump_flag = 0;
      this.kol_flag = 0;
      this.webp_image = "";
      this.webp_small_image = "";
      this.guardian_level = 0;
      this.ai_gift_type = 0;
      this.ai_gift_duration = 0;
      this.ai_gift_material_list = "";
      this.stage_effect_nums = null;
      this.graffiti_flag = 0;
      this.graffiti_conf_info = "";
      this.support_combo_nums = null;
      this.graffiti_tag_type = 0;
      this.graffiti_tag_content = "";
      this.gift_act_type = 0;
      this.tag_font_color = "";
      this.tag_back_color = "";
      this.graffiti_tag_font_color = "";
      this.graffiti_tag_back_color = "";
   }

   /**
    * Parameters come in tag order, from id as tag 0 through graffiti_tag_back_color as tag 48.
    * References are stored as given: lists stay shared with the caller rather than copied, and a
    * null String or list argument stays null and is later left out by writeTo.
    */
   public SGiftItem(int id, String name, String image, int price, String unit, int exp, String gif_big, String gif_small, int banner_flag, int combo_flag, int rain_flag, int type, int level_exp, int value_type, String desc, String grand_id, String grand_name_image, String tv_barrage_background, int tv_barrage_duration, int fg_score, int has_command, int tag_type, String tag_content, ArrayList<Integer> buy_batch_list, ArrayList<Integer> banner_effect_boundary, int is_lucky_gift, String pc_grand_id, int is_pk_card_gift, String pk_card_info, int panel_banner_flag, int jump_flag, int kol_flag, String webp_image, String webp_small_image, int guardian_level, int ai_gift_type, int ai_gift_duration, String ai_gift_material_list, ArrayList<Integer> stage_effect_nums, int graffiti_flag, String graffiti_conf_info, ArrayList<Integer> support_combo_nums, int graffiti_tag_type, String graffiti_tag_content, int gift_act_type, String tag_font_color, String tag_back_color, String graffiti_tag_font_color, String graffiti_tag_back_color) {
      this.id = 0;
      this.name = "";
      this.image = "";
      this.price = 0;
      this.unit = "";
      this.exp = 0;
      this.gif_big = "";
      this.gif_small = "";
      this.banner_flag = 0;
      this.combo_flag = 0;
      this.rain_flag = 0;
      this.type = 0;
      this.level_exp = 0;
      this.value_type = 0;
      this.desc = "";
      this.grand_id = "";
      this.grand_name_image = "";
      this.tv_barrage_background = "";
      this.tv_barrage_duration = 0;
      this.fg_score = 0;
      this.has_command = 0;
      this.tag_type = 0;
      this.tag_content = "";
      this.buy_batch_list = null;
      this.banner_effect_boundary = null;
      this.is_lucky_gift = 0;
      this.pc_grand_id = "";
      this.is_pk_card_gift = 0;
      this.pk_card_info = "";
      this.panel_banner_flag = 0;
      this.jump_flag = 0;
      this.kol_flag = 0;
      this.webp_image = "";
      this.webp_small_image = "";
      this.guardian_level = 0;
      this.ai_gift_type = 0;
      this.ai_gift_duration = 0;
      this.ai_gift_material_list = "";
      this.stage_effect_nums = null;
      this.graffiti_flag = 0;
      this.graffiti_conf_info = "";
      this.support_combo_nums = null;
      this.graffiti_tag_type = 0;
      this.graffiti_tag_content = "";
      this.gift_act_type = 0;
      this.tag_font_color = "";
      this.tag_back_color = "";
      this.graffiti_tag_font_color = "";
      this.graffiti_tag_back_color = "";
      // Every default assigned above is overwritten from here on, so with this constructor the
      // fields hold exactly the arguments.
      this.id = id;
      this.name = name;
      this.image = image;
      this.price = price;
      this.unit = unit;
      this.exp = exp;
      this.gif_big = gif_big;
      this.gif_small = gif_small;
      this.banner_flag = banner_flag;
      this.combo_flag = combo_flag;
      this.rain_flag = rain_flag;
      this.type = type;
      this.level_exp = level_exp;
      this.value_type = value_type;
      this.desc = desc;
      this.grand_id = grand_id;
      this.grand_name_image = grand_name_image;
      this.tv_barrage_background = tv_barrage_background;
      this.tv_barrage_duration = tv_barrage_duration;
      this.fg_score = fg_score;
      this.has_command = has_command;
      this.tag_type = tag_type;
      this.tag_content = tag_content;
      this.buy_batch_list = buy_batch_list;
      this.banner_effect_boundary = banner_effect_boundary;
      this.is_lucky_gift = is_lucky_gift;
      this.pc_grand_id = pc_grand_id;
      this.is_pk_card_gift = is_pk_card_gift;
      this.pk_card_info = pk_card_info;
      this.panel_banner_flag = panel_banner_flag;
      this.jump_flag = jump_flag;
      this.kol_flag = kol_flag;
      this.webp_image = webp_image;
      this.webp_small_image = webp_small_image;
      this.guardian_level = guardian_level;
      this.ai_gift_type = ai_gift_type;
      this.ai_gift_duration = ai_gift_duration;
      this.ai_gift_material_list = ai_gift_material_list;
      this.stage_effect_nums = stage_effect_nums;
      this.graffiti_flag = graffiti_flag;
      this.graffiti_conf_info = graffiti_conf_info;
      this.support_combo_nums = support_combo_nums;
      this.graffiti_tag_type = graffiti_tag_type;
      this.graffiti_tag_content = graffiti_tag_content;
      this.gift_act_type = gift_act_type;
      this.tag_font_color = tag_font_color;
      this.tag_back_color = tag_back_color;
      this.graffiti_tag_font_color = graffiti_tag_font_color;
      this.graffiti_tag_back_color = graffiti_tag_back_color;
   }

   /**
    * Reads tags 0 to 48 in ascending order, the order writeTo uses, and passes false to each read
    * so no tag is required. For int fields the current value is the fallback: if the stream has
    * tag 3 = 100 but no tag 5, price becomes 100 and exp keeps what it held, which is 0 on a fresh
    * object.
    */
   @Override
   public void readFrom(JceInputStream input) {
      this.id = input.read(this.id, 0, false);
      // Strings get no fallback argument, so an absent tag sets the field to whatever readString
      // returns then, not to the empty-string default from the constructor.
      this.name = input.readString(1, false);
      this.image = input.readString(2, false);
      this.price = input.read(this.price, 3, false);
      this.unit = input.readString(4, false);
      this.exp = input.read(this.exp, 5, false);
      this.gif_big = input.readString(6, false);
      this.gif_small = input.readString(7, false);
      this.banner_flag = input.read(this.banner_flag, 8, false);
      this.combo_flag = input.read(this.combo_flag, 9, false);
      this.rain_flag = input.read(this.rain_flag, 10, false);
      this.type = input.read(this.type, 11, false);
      this.level_exp = input.read(this.level_exp, 12, false);
      this.value_type = input.read(this.value_type, 13, false);
      this.desc = input.readString(14, false);
      this.grand_id = input.readString(15, false);
      this.grand_name_image = input.readString(16, false);
      this.tv_barrage_background = input.readString(17, false);
      this.tv_barrage_duration = input.read(this.tv_barrage_duration, 18, false);
      this.fg_score = input.read(this.fg_score, 19, false);
      this.has_command = input.read(this.has_command, 20, false);
      this.tag_type = input.read(this.tag_type, 21, false);
      this.tag_content = input.readString(22, false);
      // Lists decode against the shared static sample, and the result is cast to ArrayList without
      // a check, so the Integer element type rests on that sample; the same pattern repeats for
      // tags 24, 38 and 41.
      this.buy_batch_list = (ArrayList)input.read((Object)cache_buy_batch_list, 23, false);
      this.banner_effect_boundary = (ArrayList)input.read((Object)cache_banner_effect_boundary, 24, false);
      this.is_lucky_gift = input.read(this.is_lucky_gift, 25, false);
      this.pc_grand_id = input.readString(26, false);
      this.is_pk_card_gift = input.read(this.is_pk_card_gift, 27, false);
      this.pk_card_info = input.readString(28, false);
      this.panel_banner_flag = input.read(this.panel_banner_flag, 29, false);
      this.jump_flag = input.read(this.jump_flag, 30, false);
      this.kol_flag = input.read(this.kol_flag, 31, false);
      this.webp_image = input.readString(32, false);
      this.webp_small_image = input.readString(33, false);
      this.guardian_level = input.read(this.guardian_level, 34, false);
      this.ai_gift_type = input.read(this.ai_gift_type, 35, false);
      this.ai_gift_duration = input.read(this.ai_gift_duration, 36, false);
      this.ai_gift_material_list = input.readString(37, false);
      this.stage_effect_nums = (ArrayList)input.read((Object)cache_stage_effect_nums, 38, false);
      this.graffiti_flag = input.read(this.graffiti_flag, 39, false);
      this.graffiti_conf_info = input.readString(40, false);
      this.support_combo_nums = (ArrayList)input.read((Object)cache_support_combo_nums, 41, false);
      this.graffiti_tag_type = input.read(this.graffiti_tag_type, 42, false);
      this.graffiti_tag_content = input.readString(43, false);
      this.gift_act_type = input.read(this.gift_act_type, 44, false);
      this.tag_font_color = input.readString(45, false);
      this.tag_back_color = input.readString(46, false);
      this.graffiti_tag_font_color = input.readString(47, false);
      // Tag 48 is the last one read; a field added to this class needs the same new tag both here
      // and in writeTo.
      this.graffiti_tag_back_color = input.readString(48, false);
   }

   /**
    * Emits tags 0 to 48 in the same ascending order readFrom reads them. Ints are written every
    * time; each String and list sits behind a null check, so a null field leaves its tag out
    * instead of reaching the stream.
    */
   @Override
   public void writeTo(JceOutputStream output) {
      // Tag 0 is always present, whatever id holds, 0 included.
      output.write(this.id, 0);
      if(this.name != null) {
         output.write(this.name, 1);
      }

      if(this.image != null) {
         output.write(this.image, 2);
      }

      output.write(this.price, 3);
      if(this.unit != null) {
         output.write(this.unit, 4);
      }

      output.write(this.exp, 5);
      if(this.gif_big != null) {
         output.write(this.gif_big, 6);
      }

      if(this.gif_small != null) {
         output.write(this.gif_small, 7);
      }

      output.write(this.banner_flag, 8);
      output.write(this.combo_flag, 9);
      output.write(this.rain_flag, 10);
      output.write(this.type, 11);
      output.write(this.level_exp, 12);
      output.write(this.value_type, 13);
      if(this.desc != null) {
         output.write(this.desc, 14);
      }

      if(this.grand_id != null) {
         output.write(this.grand_id, 15);
      }

      if(this.grand_name_image != null) {
         output.write(this.grand_name_image, 16);
      }

      if(this.tv_barrage_background != null) {
         output.write(this.tv_barrage_background, 17);
      }

      output.write(this.tv_barrage_duration, 18);
      output.write(this.fg_score, 19);
      output.write(this.has_command, 20);
      output.write(this.tag_type, 21);
      if(this.tag_content != null) {
         output.write(this.tag_content, 22);
      }

      // A null list omits tag 23 entirely, while an empty non-null list is still written under it,
      // so the receiver sees the two cases differently.
      if(this.buy_batch_list != null) {
         output.write(this.buy_batch_list, 23);
      }

      if(this.banner_effect_boundary != null) {
         output.write(this.banner_effect_boundary, 24);
      }

      // Ints between optional fields keep their own fixed tags, so leaving out a null String or
      // list never shifts the numbering of later fields.
      output.write(this.is_lucky_gift, 25);
      if(this.pc_grand_id != null) {
         output.write(this.pc_grand_id, 26);
      }

      output.write(this.is_pk_card_gift, 27);
      if(this.pk_card_info != null) {
         output.write(this.pk_card_info, 28);
      }

      output.write(this.panel_banner_flag, 29);
      output.write(this.jump_flag, 30);
      output.write(this.kol_flag, 31);
      if(this.webp_image != null) {
         output.write(this.webp_image, 32);
      }

      if(this.webp_small_image != null) {
         output.write(this.webp_small_image, 33);
      }

      output.write(this.guardian_level, 34);
      output.write(this.ai_gift_type, 35);
      output.write(this.ai_gift_duration, 36);
      // ai_gift_material_list is a single String, not a list, so it takes the String null check
      // rather than the list path.
      if(this.ai_gift_material_list != null) {
         output.write(this.ai_gift_material_list, 37);
      }

      if(this.stage_effect_nums != null) {
         output.write(this.stage_effect_nums, 38);
      }

      output.write(this.graffiti_flag, 39);
      if(this.graffiti_conf_info != null) {
         output.write(this.graffiti_conf_info, 40);
      }

      if(this.support_combo_nums != null) {
         output.write(this.support_combo_nums, 41);
      }

      output.write(this.graffiti_tag_type, 42);
      if(this.graffiti_tag_content != null) {
         output.write(this.graffiti_tag_content, 43);
      }

      output.write(this.gift_act_type, 44);
      if(this.tag_font_color != null) {
         output.write(this.tag_font_color, 45);
      }

      if(this.tag_back_color != null) {
         output.write(this.tag_back_color, 46);
      }

      if(this.graffiti_tag_font_color != null) {
         output.write(this.graffiti_tag_font_color, 47);
      }

      if(this.graffiti_tag_back_color != null) {
         // Last tag written, matching the final read in readFrom.
         output.write(this.graffiti_tag_back_color, 48);
      }

   }
}
