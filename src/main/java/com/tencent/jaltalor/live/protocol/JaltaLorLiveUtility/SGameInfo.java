/*
 * Holds one game's description as a JCE struct with nineteen tagged fields, tags 0 through 18, and
 * converts it to and from the JCE binary encoding. readFrom fills each field from an input stream
 * by tag number, using the static cache_ prototypes to decode the nested bind data, attribute
 * list, watermark position and cover info. writeTo emits the same tags in ascending order. The
 * constructors set a leading run of fields in tag order and leave the rest at their declared
 * defaults. The tag numbers in readFrom and writeTo must stay paired with each other and with any
 * peer that encodes or decodes this struct.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame.SGameBindInfo;

import java.util.ArrayList;

/**
 * Fields are public and mutable, and readFrom overwrites them in place. The int fields pass their
 * current value to the reader as the fallback for an absent tag. If an instance is reused for a
 * second decode, an int whose tag is missing from the new stream keeps the value from the earlier
 * read.
 */
public final class SGameInfo extends JceStruct {
   static int cache_recommended_clarity_value;
   private static final long serialVersionUID = 0L;
   // Prototype instances used by the stream reader to decode nested structures
   static SGameBindInfo cache_bind_data = new SGameBindInfo();
   /**
    * Holds exactly one SGameAttrInfo, which the static block adds. The reader takes the element
    * type for tag 9 from a list entry, so this list must not be left empty.
    */
   static ArrayList<SGameAttrInfo> cache_game_attrs = new ArrayList<>();
   /**
    * Assigned in the static block rather than at the declaration. Either way it is set during
    * class initialization, so it is ready before any readFrom call can use it for tag 15.
    */
   static SGameWatermarkPos cache_watermark_pos;
   static SGameCoverInfo cache_cover_info;
   @Nullable
   public String appid = "";
   @Nullable
   public String game_name = "";
   @Nullable
   public String game_icon_url = "";
   @Nullable
   public String package_name = "";
   /**
    * Written unconditionally at tag 4, even when it is zero, because a primitive has no null state
    * to skip on.
    */
   public int recommended_clarity_value = 0;
   public int is_vertical = 0;
   public int if_need_bind = 0;
   @Nullable
   public String bind_tips = "";
   @Nullable
   public SGameBindInfo bind_data = null;
   @Nullable
   public ArrayList<SGameAttrInfo> game_attrs = null;
   @Nullable
   public String img_feature_download_url = "";
   @Nullable
   public String img_feature_md5 = "";
   @Nullable
   public String img_feature_res_version = "";
   @Nullable
   public String img_feature_alg_version = "";
   @Nullable
   public String img_feature_mini_support = "";
   @Nullable
   public SGameWatermarkPos watermark_pos = null;
   /**
    * Defaults to 1, unlike the other int fields, which start at 0. Because readFrom passes the
    * current value as the fallback, a new instance decoded from a stream without tag 16 keeps 1
    * rather than dropping to 0.
    */
   public int is_has_permission = 1;
   @Nullable
   public SGameCoverInfo cover_info = null;
   /**
    * Also defaults to 1. A new instance decoded from a stream that lacks tag 18 therefore reads
    * back 1 here.
    */
   public int forbidWeXin = 1;

   static {
      // The prototype's own field values are never copied into decoded data. It only serves as the
      // element-type sample when tag 9 is decoded.
      SGameAttrInfo info = new SGameAttrInfo();
      cache_game_attrs.add(info);
      cache_watermark_pos = new SGameWatermarkPos();
      cache_cover_info = new SGameCoverInfo();
   }

   /**
    * Leaves every field at its declared default: empty strings, null nested values, and zero ints,
    * except is_has_permission and forbidWeXin, which are 1.
    */
   public SGameInfo() {
   }

   /**
    * Each following constructor sets one more field than the one before, in tag order: appid, then
    * game_name, and so on up to forbidWeXin. Fields beyond the ones passed keep their declared
    * defaults, so with this constructor game_name is still "" and bind_data is still null.
    */
   public SGameInfo(String appid) {
      this.appid = appid;
   }

   public SGameInfo(String appid, String game_name) {
      this.appid = appid;
      this.game_name = game_name;
   }

   public SGameInfo(String appid, String game_name, String game_icon_url) {
      this.appid = appid;
      this.game_name = game_name;
      this.game_icon_url = game_icon_url;
   }

   public SGameInfo(String appid, String game_name, String game_icon_url, String package_name) {
      this.appid = appid;
      this.game_name = game_name;
      this.game_icon_url = game_icon_url;
      this.package_name = package_name;
   }

   public SGameInfo(String appid, String game_name, String game_icon_url, String package_name, int recommended_clarity_value) {
      this.appid = appid;
      this.game_name = game_name;
      this.game_icon_url = game_icon_url;
      this.package_name = package_name;
      this.recommended_clarity_value = recommended_clarity_value;
   }

   public SGameInfo(String appid, String game_name, String game_icon_url, String package_name, int recommended_clarity_value, int is_vertical) {
      this.appid = appid;
      this.game_name = game_name;
      this.game_icon_url = game_icon_url;
      this.package_name = package_name;
      this.recommended_clarity_value = recommended_clarity_value;
      this.is_vertical = is_vertical;
   }

   public SGameInfo(String appid, String game_name, String game_icon_url, String package_name, int recommended_clarity_value, int is_vertical, int if_need_bind) {
      this.appid = appid;
      this.game_name = game_name;
      this.game_icon_url = game_icon_url;
      this.package_name = package_name;
      this.recommended_clarity_value = recommended_clarity_value;
      this.is_vertical = is_vertical;
      this.if_need_bind = if_need_bind;
   }

   public SGameInfo(String appid, String game_name, String game_icon_url, String package_name, int recommended_clarity_value, int is_vertical, int if_need_bind, String bind_tips) {
      this.appid = appid;
      this.game_name = game_name;
      this.game_icon_url = game_icon_url;
      this.package_name = package_name;
      this.recommended_clarity_value = recommended_clarity_value;
      this.is_vertical = is_vertical;
      this.if_need_bind = if_need_bind;
      this.bind_tips = bind_tips;
   }

   public SGameInfo(String appid, String game_name, String game_icon_url, String package_name, int recommended_clarity_value, int is_vertical, int if_need_bind, String bind_tips, SGameBindInfo bind_data) {
      this.appid = appid;
      this.game_name = game_name;
      this.game_icon_url = game_icon_url;
      this.package_name = package_name;
      this.recommended_clarity_value = recommended_clarity_value;
      this.is_vertical = is_vertical;
      this.if_need_bind = if_need_bind;
      this.bind_tips = bind_tips;
      this.bind_data = bind_data;
   }

   /**
    * Stores the caller's list reference as is, with no copy. Later changes made through that
    * reference show up in the next writeTo.
    */
   public SGameInfo(String appid, String game_name, String game_icon_url, String package_name, int recommended_clarity_value, int is_vertical, int if_need_bind, String bind_tips, SGameBindInfo bind_data, ArrayList<SGameAttrInfo> game_attrs) {
      this.appid = appid;
      this.game_name = game_name;
      this.game_icon_url = game_icon_url;
      this.package_name = package_name;
      this.recommended_clarity_value = recommended_clarity_value;
      this.is_vertical = is_vertical;
      this.if_need_bind = if_need_bind;
      this.bind_tips = bind_tips;
      this.bind_data = bind_data;
      this.game_attrs = game_attrs;
   }

   public SGameInfo(String appid, String game_name, String game_icon_url, String package_name, int recommended_clarity_value, int is_vertical, int if_need_bind, String bind_tips, SGameBindInfo bind_data, ArrayList<SGameAttrInfo> game_attrs, String img_feature_download_url) {
      this.appid = appid;
      this.game_name = game_name;
      this.game_icon_url = game_icon_url;
      this.package_name = package_name;
      this.recommended_clarity_value = recommended_clarity_value;
      this.is_vertical = is_vertical;
      this.if_need_bind = if_need_bind;
      this.bind_tips = bind_tips;
      this.bind_data = bind_data;
      this.game_attrs = game_attrs;
      this.img_feature_download_url = img_feature_download_url;
   }

   public SGameInfo(String appid, String game_name, String game_icon_url, String package_name, int recommended_clarity_value, int is_vertical, int if_need_bind, String bind_tips, SGameBindInfo bind_data, ArrayList<SGameAttrInfo> game_attrs, String img_feature_download_url, String img_feature_md5) {
      this.appid = appid;
      this.game_name = game_name;
      this.game_icon_url = game_icon_url;
      this.package_name = package_name;
      this.recommended_clarity_value = recommended_clarity_value;
      this.is_vertical = is_vertical;
      this.if_need_bind = if_need_bind;
      this.bind_tips = bind_tips;
      this.bind_data = bind_data;
      this.game_attrs = game_attrs;
      this.img_feature_download_url = img_feature_download_url;
      this.img_feature_md5 = img_feature_md5;
   }

   public SGameInfo(String appid, String game_name, String game_icon_url, String package_name, int recommended_clarity_value, int is_vertical, int if_need_bind, String bind_tips, SGameBindInfo bind_data, ArrayList<SGameAttrInfo> game_attrs, String img_feature_download_url, String img_feature_md5, String img_feature_res_version) {
      this.appid = appid;
      this.game_name = game_name;
      this.game_icon_url = game_icon_url;
      this.package_name = package_name;
      this.recommended_clarity_value = recommended_clarity_value;
      this.is_vertical = is_vertical;
      this.if_need_bind = if_need_bind;
      this.bind_tips = bind_tips;
      this.bind_data = bind_data;
      this.game_attrs = game_attrs;
      this.img_feature_download_url = img_feature_download_url;
      this.img_feature_md5 = img_feature_md5;
      this.img_feature_res_version = img_feature_res_version;
   }

   public SGameInfo(String appid, String game_name, String game_icon_url, String package_name, int recommended_clarity_value, int is_vertical, int if_need_bind, String bind_tips, SGameBindInfo bind_data, ArrayList<SGameAttrInfo> game_attrs, String img_feature_download_url, String img_feature_md5, String img_feature_res_version, String img_feature_alg_version) {
      this.appid = appid;
      this.game_name = game_name;
      this.game_icon_url = game_icon_url;
      this.package_name = package_name;
      this.recommended_clarity_value = recommended_clarity_value;
      this.is_vertical = is_vertical;
      this.if_need_bind = if_need_bind;
      this.bind_tips = bind_tips;
      this.bind_data = bind_data;
      this.game_attrs = game_attrs;
      this.img_feature_download_url = img_feature_download_url;
      this.img_feature_md5 = img_feature_md5;
      this.img_feature_res_version = img_feature_res_version;
      this.img_feature_alg_version = img_feature_alg_version;
   }

   public SGameInfo(String appid, String game_name, String game_icon_url, String package_name, int recommended_clarity_value, int is_vertical, int if_need_bind, String bind_tips, SGameBindInfo bind_data, ArrayList<SGameAttrInfo> game_attrs, String img_feature_download_url, String img_feature_md5, String img_feature_res_version, String img_feature_alg_version, String img_feature_mini_support) {
      this.appid = appid;
      this.game_name = game_name;
      this.game_icon_url = game_icon_url;
      this.package_name = package_name;
      this.recommended_clarity_value = recommended_clarity_value;
      this.is_vertical = is_vertical;
      this.if_need_bind = if_need_bind;
      this.bind_tips = bind_tips;
      this.bind_data = bind_data;
      this.game_attrs = game_attrs;
      this.img_feature_download_url = img_feature_download_url;
      this.img_feature_md5 = img_feature_md5;
      this.img_feature_res_version = img_feature_res_version;
      this.img_feature_alg_version = img_feature_alg_version;
      this.img_feature_mini_support = img_feature_mini_support;
   }

   /**
    * Adds watermark_pos at tag 15. is_has_permission and forbidWeXin are not parameters here, so
    * both stay at 1.
    */
   public SGameInfo(
      String appid,
      String game_name,
      String game_icon_url,
      String package_name,
      int recommended_clarity_value,
      int is_vertical,
      int if_need_bind,
      String bind_tips,
      SGameBindInfo bind_data,
      ArrayList<SGameAttrInfo> game_attrs,
      String img_feature_download_url,
      String img_feature_md5,
      String img_feature_res_version,
      String img_feature_alg_version,
      String img_feature_mini_support,
      SGameWatermarkPos watermark_pos
   ) {
      this.appid = appid;
      this.game_name = game_name;
      this.game_icon_url = game_icon_url;
      this.package_name = package_name;
      this.recommended_clarity_value = recommended_clarity_value;
      this.is_vertical = is_vertical;
      this.if_need_bind = if_need_bind;
      this.bind_tips = bind_tips;
      this.bind_data = bind_data;
      this.game_attrs = game_attrs;
      this.img_feature_download_url = img_feature_download_url;
      this.img_feature_md5 = img_feature_md5;
      this.img_feature_res_version = img_feature_res_version;
      this.img_feature_alg_version = img_feature_alg_version;
      this.img_feature_mini_support = img_feature_mini_support;
      this.watermark_pos = watermark_pos;
   }

   /**
    * Adds is_has_permission, so the caller now chooses its value instead of the default 1.
    * forbidWeXin still stays at 1.
    */
   public SGameInfo(
      String appid,
      String game_name,
      String game_icon_url,
      String package_name,
      int recommended_clarity_value,
      int is_vertical,
      int if_need_bind,
      String bind_tips,
      SGameBindInfo bind_data,
      ArrayList<SGameAttrInfo> game_attrs,
      String img_feature_download_url,
      String img_feature_md5,
      String img_feature_res_version,
      String img_feature_alg_version,
      String img_feature_mini_support,
      SGameWatermarkPos watermark_pos,
      int is_has_permission
   ) {
      this.appid = appid;
      this.game_name = game_name;
      this.game_icon_url = game_icon_url;
      this.package_name = package_name;
      this.recommended_clarity_value = recommended_clarity_value;
      this.is_vertical = is_vertical;
      this.if_need_bind = if_need_bind;
      this.bind_tips = bind_tips;
      this.bind_data = bind_data;
      this.game_attrs = game_attrs;
      this.img_feature_download_url = img_feature_download_url;
      this.img_feature_md5 = img_feature_md5;
      this.img_feature_res_version = img_feature_res_version;
      this.img_feature_alg_version = img_feature_alg_version;
      this.img_feature_mini_support = img_feature_mini_support;
      this.watermark_pos = watermark_pos;
      this.is_has_permission = is_has_permission;
   }

   /**
    * Adds cover_info at tag 17. Only forbidWeXin is left at its default of 1.
    */
   public SGameInfo(
      String appid,
      String game_name,
      String game_icon_url,
      String package_name,
      int recommended_clarity_value,
      int is_vertical,
      int if_need_bind,
      String bind_tips,
      SGameBindInfo bind_data,
      ArrayList<SGameAttrInfo> game_attrs,
      String img_feature_download_url,
      String img_feature_md5,
      String img_feature_res_version,
      String img_feature_alg_version,
      String img_feature_mini_support,
      SGameWatermarkPos watermark_pos,
      int is_has_permission,
      SGameCoverInfo cover_info
   ) {
      this.appid = appid;
      this.game_name = game_name;
      this.game_icon_url = game_icon_url;
      this.package_name = package_name;
      this.recommended_clarity_value = recommended_clarity_value;
      this.is_vertical = is_vertical;
      this.if_need_bind = if_need_bind;
      this.bind_tips = bind_tips;
      this.bind_data = bind_data;
      this.game_attrs = game_attrs;
      this.img_feature_download_url = img_feature_download_url;
      this.img_feature_md5 = img_feature_md5;
      this.img_feature_res_version = img_feature_res_version;
      this.img_feature_alg_version = img_feature_alg_version;
      this.img_feature_mini_support = img_feature_mini_support;
      this.watermark_pos = watermark_pos;
      this.is_has_permission = is_has_permission;
      this.cover_info = cover_info;
   }

   /**
    * Sets all nineteen fields, so nothing keeps a declared default. Each parameter maps to the tag
    * of the field it fills, from 0 for appid to 18 for forbidWeXin.
    */
   public SGameInfo(
      String appid,
      String game_name,
      String game_icon_url,
      String package_name,
      int recommended_clarity_value,
      int is_vertical,
      int if_need_bind,
      String bind_tips,
      SGameBindInfo bind_data,
      ArrayList<SGameAttrInfo> game_attrs,
      String img_feature_download_url,
      String img_feature_md5,
      String img_feature_res_version,
      String img_feature_alg_version,
      String img_feature_mini_support,
      SGameWatermarkPos watermark_pos,
      int is_has_permission,
      SGameCoverInfo cover_info,
      int forbidWeXin
   ) {
      this.appid = appid;
      this.game_name = game_name;
      this.game_icon_url = game_icon_url;
      this.package_name = package_name;
      this.recommended_clarity_value = recommended_clarity_value;
      this.is_vertical = is_vertical;
      this.if_need_bind = if_need_bind;
      this.bind_tips = bind_tips;
      this.bind_data = bind_data;
      this.game_attrs = game_attrs;
      this.img_feature_download_url = img_feature_download_url;
      this.img_feature_md5 = img_feature_md5;
      this.img_feature_res_version = img_feature_res_version;
      this.img_feature_alg_version = img_feature_alg_version;
      this.img_feature_mini_support = img_feature_mini_support;
      this.watermark_pos = watermark_pos;
      this.is_has_permission = is_has_permission;
      this.cover_info = cover_info;
      this.forbidWeXin = forbidWeXin;
   }

   /**
    * Every tag is read with the required flag false, so a stream that lacks any of tags 0 to 18
    * does not throw for the missing tag. Strings and nested values take whatever the reader
    * returns for an absent tag, while the int fields keep the value they held before the call.
    */
   @Override
   public void readFrom(JceInputStream in) {
      this.appid = in.readString(0, false);
      this.game_name = in.readString(1, false);
      this.game_icon_url = in.readString(2, false);
      this.package_name = in.readString(3, false);
      // The current field value is the fallback, so on a new instance an absent tag 4 leaves 0.
      this.recommended_clarity_value = in.read(this.recommended_clarity_value, 4, false);
      this.is_vertical = in.read(this.is_vertical, 5, false);
      this.if_need_bind = in.read(this.if_need_bind, 6, false);
      this.bind_tips = in.readString(7, false);
      // The cached prototype tells the reader which struct type to build for tag 8, and the result
      // is cast back to SGameBindInfo.
      this.bind_data = (SGameBindInfo)in.read(cache_bind_data, 8, false);
      // The element type of the decoded list comes from the single SGameAttrInfo held in
      // cache_game_attrs.
      this.game_attrs = (ArrayList<SGameAttrInfo>)in.read((Object)cache_game_attrs, 9, false);
      this.img_feature_download_url = in.readString(10, false);
      this.img_feature_md5 = in.readString(11, false);
      this.img_feature_res_version = in.readString(12, false);
      this.img_feature_alg_version = in.readString(13, false);
      this.img_feature_mini_support = in.readString(14, false);
      // Tags 15 and 17 follow the same prototype pattern as tag 8, using cache_watermark_pos and
      // cache_cover_info.
      this.watermark_pos = (SGameWatermarkPos)in.read(cache_watermark_pos, 15, false);
      this.is_has_permission = in.read(this.is_has_permission, 16, false);
      this.cover_info = (SGameCoverInfo)in.read(cache_cover_info, 17, false);
      this.forbidWeXin = in.read(this.forbidWeXin, 18, false);
   }

   /**
    * Writes tags in ascending order from 0 to 18, matching readFrom. Reference fields that are
    * null are skipped entirely, so a reader sees them as absent rather than empty, while the five
    * int fields are always written.
    */
   @Override
   public void writeTo(JceOutputStream out) {
      // An empty appid is still written as tag 0; only null omits the tag.
      if (this.appid != null) {
         out.write(this.appid, 0);
      }

      if (this.game_name != null) {
         out.write(this.game_name, 1);
      }

      if (this.game_icon_url != null) {
         out.write(this.game_icon_url, 2);
      }

      if (this.package_name != null) {
         out.write(this.package_name, 3);
      }

      // Tags 4 to 6 have no null check because primitives always hold a value, including the
      // default 0.
      out.write(this.recommended_clarity_value, 4);
      out.write(this.is_vertical, 5);
      out.write(this.if_need_bind, 6);
      if (this.bind_tips != null) {
         out.write(this.bind_tips, 7);
      }

      if (this.bind_data != null) {
         out.write(this.bind_data, 8);
      }

      // An empty list still produces tag 9; only a null game_attrs leaves the tag out.
      if (this.game_attrs != null) {
         out.write(this.game_attrs, 9);
      }

      if (this.img_feature_download_url != null) {
         out.write(this.img_feature_download_url, 10);
      }

      if (this.img_feature_md5 != null) {
         out.write(this.img_feature_md5, 11);
      }

      if (this.img_feature_res_version != null) {
         out.write(this.img_feature_res_version, 12);
      }

      if (this.img_feature_alg_version != null) {
         out.write(this.img_feature_alg_version, 13);
      }

      if (this.img_feature_mini_support != null) {
         out.write(this.img_feature_mini_support, 14);
      }

      if (this.watermark_pos != null) {
         out.write(this.watermark_pos, 15);
      }

      // Written even when it holds the default 1, so the receiver always gets an explicit tag 16.
      out.write(this.is_has_permission, 16);
      if (this.cover_info != null) {
         out.write(this.cover_info, 17);
      }

      // Always written last, matching its position as the highest tag, 18.
      out.write(this.forbidWeXin, 18);
   }
}
