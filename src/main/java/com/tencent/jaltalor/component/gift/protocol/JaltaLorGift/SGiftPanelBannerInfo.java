/*
 * Carries the strings and two int switches for a gift-panel banner, 18 fields in all, across JCE
 * under tags 0 to 17. readFrom and writeTo walk the tags in the same ascending order. Field
 * declaration order differs from tag order, so the tag numbers in those two methods, not the
 * declarations, define the layout. Sixteen fields are Strings, written only when non-null; the two
 * ints, tags 12 and 15, are always written.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGiftPanelBannerInfo extends JceStruct {
   public String anchor_face;
   public String bg_img;
   public String button_press_img;
   public String button_release_img;
   public String icon_img;
   /**
    * is_desc_or_url1 sits just before mark_icon1 and mark_str1 in tag order (12, 13, 14), as
    * is_desc_or_url2 does for the second set (15, 16, 17); this class only stores and transfers
    * them.
    */
   public int is_desc_or_url1;
   public int is_desc_or_url2;
   public String jump;
   public String line1;
   public String line2;
   public String mark_icon1;
   public String mark_icon2;
   public String mark_str1;
   public String mark_str2;
   public String pc_bg_color;
   public String pc_bg_img_head;
   public String pc_bg_img_tail;
   public String pc_head_img;

   /**
    * Sets every String to an empty string and both ints to 0, so writing a fresh object emits all
    * 18 tags.
    */
   public SGiftPanelBannerInfo() {
      this.anchor_face = "";
      this.icon_img = "";
      this.bg_img = "";
      this.button_press_img = "";
      this.button_release_img = "";
      this.jump = "";
      this.line1 = "";
      this.line2 = "";
      this.pc_bg_img_head = "";
      this.pc_bg_img_tail = "";
      this.pc_bg_color = "";
      this.pc_head_img = "";
      this.is_desc_or_url1 = 0;
      this.mark_icon1 = "";
      this.mark_str1 = "";
      this.is_desc_or_url2 = 0;
      this.mark_icon2 = "";
      this.mark_str2 = "";
   }

   /**
    * Parameters follow tag order 0 to 17 rather than field declaration order; for example, the
    * 13th argument, is_desc_or_url1, lands under tag 12. Null Strings are kept as null and then
    * omitted by writeTo.
    */
   public SGiftPanelBannerInfo(String anchor_face, String icon_img, String bg_img, String button_press_img, String button_release_img, String jump, String line1, String line2, String pc_bg_img_head, String pc_bg_img_tail, String pc_bg_color, String pc_head_img, int is_desc_or_url1, String mark_icon1, String mark_str1, int is_desc_or_url2, String mark_icon2, String mark_str2) {
      this.anchor_face = "";
      this.icon_img = "";
      this.bg_img = "";
      this.button_press_img = "";
      this.button_release_img = "";
      this.jump = "";
      this.line1 = "";
      this.line2 = "";
      this.pc_bg_img_head = "";
      this.pc_bg_img_tail = "";
      this.pc_bg_color = "";
      this.pc_head_img = "";
      this.is_desc_or_url1 = 0;
      this.mark_icon1 = "";
      this.mark_str1 = "";
      this.is_desc_or_url2 = 0;
      this.mark_icon2 = "";
      this.mark_str2 = "";
      this.anchor_face = anchor_face;
      this.icon_img = icon_img;
      this.bg_img = bg_img;
      this.button_press_img = button_press_img;
      this.button_release_img = button_release_img;
      this.jump = jump;
      this.line1 = line1;
      this.line2 = line2;
      this.pc_bg_img_head = pc_bg_img_head;
      this.pc_bg_img_tail = pc_bg_img_tail;
      this.pc_bg_color = pc_bg_color;
      this.pc_head_img = pc_head_img;
      this.is_desc_or_url1 = is_desc_or_url1;
      this.mark_icon1 = mark_icon1;
      this.mark_str1 = mark_str1;
      this.is_desc_or_url2 = is_desc_or_url2;
      this.mark_icon2 = mark_icon2;
      this.mark_str2 = mark_str2;
   }

   /**
    * Reads tags 0 to 17, all optional. A String field takes whatever readString yields when its
    * tag is absent, since no current value is passed, while the two ints keep their current
    * values. A stream holding only tag 12 = 1 therefore sets is_desc_or_url1 to 1 and leaves
    * is_desc_or_url2 unchanged.
    */
   @Override
   public void readFrom(JceInputStream input) {
      this.anchor_face = input.readString(0, false);
      this.icon_img = input.readString(1, false);
      this.bg_img = input.readString(2, false);
      this.button_press_img = input.readString(3, false);
      this.button_release_img = input.readString(4, false);
      this.jump = input.readString(5, false);
      this.line1 = input.readString(6, false);
      this.line2 = input.readString(7, false);
      this.pc_bg_img_head = input.readString(8, false);
      this.pc_bg_img_tail = input.readString(9, false);
      this.pc_bg_color = input.readString(10, false);
      this.pc_head_img = input.readString(11, false);
      this.is_desc_or_url1 = input.read(this.is_desc_or_url1, 12, false);
      this.mark_icon1 = input.readString(13, false);
      this.mark_str1 = input.readString(14, false);
      this.is_desc_or_url2 = input.read(this.is_desc_or_url2, 15, false);
      this.mark_icon2 = input.readString(16, false);
      this.mark_str2 = input.readString(17, false);
   }

   /**
    * Writes in the same tag order readFrom reads, with each String behind a null check. A partly
    * filled object yields a stream with gaps in its tag numbers, which readFrom accepts because
    * every read there is optional.
    */
   @Override
   public void writeTo(JceOutputStream output) {
      if(this.anchor_face != null) {
         output.write(this.anchor_face, 0);
      }

      if(this.icon_img != null) {
         output.write(this.icon_img, 1);
      }

      if(this.bg_img != null) {
         output.write(this.bg_img, 2);
      }

      if(this.button_press_img != null) {
         output.write(this.button_press_img, 3);
      }

      if(this.button_release_img != null) {
         output.write(this.button_release_img, 4);
      }

      if(this.jump != null) {
         output.write(this.jump, 5);
      }

      if(this.line1 != null) {
         output.write(this.line1, 6);
      }

      if(this.line2 != null) {
         output.write(this.line2, 7);
      }

      if(this.pc_bg_img_head != null) {
         output.write(this.pc_bg_img_head, 8);
      }

      if(this.pc_bg_img_tail != null) {
         output.write(this.pc_bg_img_tail, 9);
      }

      if(this.pc_bg_color != null) {
         output.write(this.pc_bg_color, 10);
      }

      if(this.pc_head_img != null) {
         output.write(this.pc_head_img, 11);
      }

      // Written without a null check since it is a primitive, so a 0 is still sent explicitly
      // under tag 12.
      output.write(this.is_desc_or_url1, 12);
      if(this.mark_icon1 != null) {
         output.write(this.mark_icon1, 13);
      }

      if(this.mark_str1 != null) {
         output.write(this.mark_str1, 14);
      }

      output.write(this.is_desc_or_url2, 15);
      if(this.mark_icon2 != null) {
         output.write(this.mark_icon2, 16);
      }

      // Tag 17 is the last written and the last read, so a new field must be added to both methods
      // together.
      if(this.mark_str2 != null) {
         output.write(this.mark_str2, 17);
      }

   }
}
