/*
 * Carries one game's brief description as a JCE struct of ten tagged fields, numbered 0 to 9: nine
 * strings and one long at tag 3. The wire order follows the tag numbers, not the order in which
 * the fields are declared. The constructor takes its arguments in that same tag order. readFrom
 * and writeTo must agree on every tag.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCommInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGameBriefInfo
  extends JceStruct
{
  /**
   * Fields are declared out of tag order: ams_short_name here is tag 4, while game_name and
   * icon_url are tags 1 and 2.
   */
  public String appid = "";
  public String ams_short_name = "";
  public String android_download_url = "";
  public String android_package_name = "";
  public String game_name = "";
  public String short_name = "";
  public String icon_url = "";
  public long last_modify_time = 0L;
  public String ios_app_store_url = "";
  public String ios_url_schema = "";
  
  public SGameBriefInfo() {}
  
  public SGameBriefInfo(String appid, String game_name, String icon_url, long last_modify_time, String ams_short_name, String android_download_url, String android_package_name, String short_name, String ios_app_store_url, String ios_url_schema)
  {
    this.appid = appid;
    this.game_name = game_name;
    this.icon_url = icon_url;
    this.last_modify_time = last_modify_time;
    this.ams_short_name = ams_short_name;
    this.android_download_url = android_download_url;
    this.android_package_name = android_package_name;
    this.short_name = short_name;
    this.ios_app_store_url = ios_app_store_url;
    this.ios_url_schema = ios_url_schema;
  }
  
  @Override
  public void readFrom(JceInputStream input)
  {
    // No tag is required, so a missing field does not throw. A new field needs an unused tag such
    // as 10, because reusing a number would put data into the wrong field.
    this.appid = input.readString(0, false);
    this.game_name = input.readString(1, false);
    this.icon_url = input.readString(2, false);
    // The current value, 0 on a fresh object, comes back when tag 3 is missing.
    this.last_modify_time = input.read(this.last_modify_time, 3, false);
    this.ams_short_name = input.readString(4, false);
    this.android_download_url = input.readString(5, false);
    this.android_package_name = input.readString(6, false);
    this.short_name = input.readString(7, false);
    this.ios_app_store_url = input.readString(8, false);
    this.ios_url_schema = input.readString(9, false);
  }
  
  @Override
  public void writeTo(JceOutputStream output)
  {
    if (this.appid != null) {
      output.write(this.appid, 0);
    }
    if (this.game_name != null) {
      output.write(this.game_name, 1);
    }
    if (this.icon_url != null) {
      output.write(this.icon_url, 2);
    }
    // The long is always written, even when 0, while each null string is skipped and reads back as
    // an absent tag.
    output.write(this.last_modify_time, 3);
    if (this.ams_short_name != null) {
      output.write(this.ams_short_name, 4);
    }
    if (this.android_download_url != null) {
      output.write(this.android_download_url, 5);
    }
    if (this.android_package_name != null) {
      output.write(this.android_package_name, 6);
    }
    if (this.short_name != null) {
      output.write(this.short_name, 7);
    }
    if (this.ios_app_store_url != null) {
      output.write(this.ios_app_store_url, 8);
    }
    if (this.ios_url_schema != null) {
      output.write(this.ios_url_schema, 9);
    }
  }
}
