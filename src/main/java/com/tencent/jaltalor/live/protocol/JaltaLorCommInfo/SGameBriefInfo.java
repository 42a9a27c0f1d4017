package com.tencent.jaltalor.live.protocol.JaltaLorCommInfo;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Brief game record with ten fields under tags 0 to 9. The tags fix the layout, not the order the
 * fields are declared in.
 */
public final class SGameBriefInfo
  extends g_2
{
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
  
  /**
   * Parameters follow tag order (appid 0, game_name 1, icon_url 2, last_modify_time 3, then tags 4
   * to 9), not declaration order. Positional callers must match this order.
   */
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
  public void readFrom(e_2 input)
  {
    // Each field is read under the same tag that writeTo uses for it.
    this.appid = input.b(0, false);
    this.game_name = input.b(1, false);
    this.icon_url = input.b(2, false);
    this.last_modify_time = input.a(this.last_modify_time, 3, false);
    this.ams_short_name = input.b(4, false);
    this.android_download_url = input.b(5, false);
    this.android_package_name = input.b(6, false);
    this.short_name = input.b(7, false);
    this.ios_app_store_url = input.b(8, false);
    this.ios_url_schema = input.b(9, false);
  }
  
  @Override
  public void writeTo(f_2 output)
  {
    if (this.appid != null) {
      output.a(this.appid, 0);
    }
    if (this.game_name != null) {
      output.a(this.game_name, 1);
    }
    if (this.icon_url != null) {
      output.a(this.icon_url, 2);
    }
    // last_modify_time is primitive and always written, 0 included. Every string field is skipped
    // when null.
    output.a(this.last_modify_time, 3);
    if (this.ams_short_name != null) {
      output.a(this.ams_short_name, 4);
    }
    if (this.android_download_url != null) {
      output.a(this.android_download_url, 5);
    }
    if (this.android_package_name != null) {
      output.a(this.android_package_name, 6);
    }
    if (this.short_name != null) {
      output.a(this.short_name, 7);
    }
    if (this.ios_app_store_url != null) {
      output.a(this.ios_app_store_url, 8);
    }
    if (this.ios_url_schema != null) {
      output.a(this.ios_url_schema, 9);
    }
  }
}
