/*
 * Holds one game detail reply and converts it to and from the JCE tagged binary format. readFrom
 * and writeTo walk the same tag numbers, 0 to 20, in the same order, so each field is matched by
 * its tag on both sides. The picture list is decoded using the static one-element cache_pic_list
 * as its element template. The no-argument constructor keeps the declared defaults, while the full
 * constructor assigns each field exactly as passed, nulls included.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// 游戏详情信息
public final class SGetGameDetailRsp extends JceStruct {

    // 游戏appid
    public String appid = "";

    // 游戏应用名称
    public String app_name = "";

    // 游戏图标
    public String icon = "";

    // 简介
    public String brief = "";

    // 游戏banner
    public String banner_img = "";

    // 游戏图片列表
    public ArrayList<SGamePicListItem> pic_list = null;

    // 游戏视频ID
    public String video_id = "";

    // 游戏视频封面
    public String video_cover = "";

    // 下载量
    public long download_num = 0;

    // 游戏直播数量
    public int live_num = 0;

    // 视频数量
    public int video_num = 0;

    // 比赛次数
    public int compete_num = 0;

    // 礼物数量
    public int gift_num = 0;

    // ios下载链接
    public String ios_download_url = "";

    // android下载链接
    public String android_download_url = "";

    // 游戏包名
    public String pkg_name = "";

    // 应用宝apkid 内容
    public String yyb_apk_id = "";

    // 应用宝appid 内容
    public String yyb_app_id = "";

    // 应用宝包版本id
    public String yyb_version_code = "";

    // slogan
    public String slogan = "";

    // 封面
    public String cover_img = "";

    /**
     * Leaves every field at its declared default (empty strings, zero counts and a null picture
     * list), so readFrom only overwrites what it decodes.
     */
    public SGetGameDetailRsp() {
    }

    /**
     * Every read passes false for "required", so a missing tag does not abort decoding. Numeric
     * reads pass the field's current value as the fallback for an absent tag, but readString takes
     * no fallback argument. These tag numbers must stay equal to those in writeTo and in the
     * peer's schema, or values land in the wrong fields.
     */
    @Override
    public void readFrom(JceInputStream inputReader) {
        appid = inputReader.readString(0, false);
        app_name = inputReader.readString(1, false);
        icon = inputReader.readString(2, false);
        brief = inputReader.readString(3, false);
        banner_img = inputReader.readString(4, false);
        // cache_pic_list only tells the reader the element type; the decoded list, not the
        // template, is what gets assigned to pic_list.
        pic_list = inputReader.read(cache_pic_list, 5, false);
        video_id = inputReader.readString(6, false);
        video_cover = inputReader.readString(7, false);
        download_num = inputReader.read(download_num, 8, false);
        live_num = inputReader.read(live_num, 9, false);
        video_num = inputReader.read(video_num, 10, false);
        compete_num = inputReader.read(compete_num, 11, false);
        gift_num = inputReader.read(gift_num, 12, false);
        ios_download_url = inputReader.readString(13, false);
        android_download_url = inputReader.readString(14, false);
        pkg_name = inputReader.readString(15, false);
        yyb_apk_id = inputReader.readString(16, false);
        yyb_app_id = inputReader.readString(17, false);
        yyb_version_code = inputReader.readString(18, false);
        slogan = inputReader.readString(19, false);
        cover_img = inputReader.readString(20, false);
    }

    /**
     * Strings and the list are written only when non-null, so a null field is left out of the
     * stream and the reader sees that tag as absent; numeric fields are always written, even when
     * zero.
     */
    @Override
    public void writeTo(JceOutputStream outputWriter) {
        if (appid != null) {
            outputWriter.write(appid, 0);
        }
        if (app_name != null) {
            outputWriter.write(app_name, 1);
        }
        if (icon != null) {
            outputWriter.write(icon, 2);
        }
        if (brief != null) {
            outputWriter.write(brief, 3);
        }
        if (banner_img != null) {
            outputWriter.write(banner_img, 4);
        }
        if (pic_list != null) {
            outputWriter.write(pic_list, 5);
        }
        if (video_id != null) {
            outputWriter.write(video_id, 6);
        }
        if (video_cover != null) {
            outputWriter.write(video_cover, 7);
        }
        // download_num is a long and the four counts after it are ints; these types must match the
        // numeric read overloads used in readFrom.
        outputWriter.write(download_num, 8);
        outputWriter.write(live_num, 9);
        outputWriter.write(video_num, 10);
        outputWriter.write(compete_num, 11);
        outputWriter.write(gift_num, 12);
        if (ios_download_url != null) {
            outputWriter.write(ios_download_url, 13);
        }
        if (android_download_url != null) {
            outputWriter.write(android_download_url, 14);
        }
        if (pkg_name != null) {
            outputWriter.write(pkg_name, 15);
        }
        if (yyb_apk_id != null) {
            outputWriter.write(yyb_apk_id, 16);
        }
        if (yyb_app_id != null) {
            outputWriter.write(yyb_app_id, 17);
        }
        if (yyb_version_code != null) {
            outputWriter.write(yyb_version_code, 18);
        }
        if (slogan != null) {
            outputWriter.write(slogan, 19);
        }
        if (cover_img != null) {
            outputWriter.write(cover_img, 20);
        }
    }

    /**
     * Each argument is assigned straight to its field with no null check or copy, so the caller
     * and this object share the same pic_list reference.
     */
    public SGetGameDetailRsp(String var_appid, String var_app_name, String var_icon
            , String var_brief, String var_banner_img, ArrayList<SGamePicListItem> var_pic_list
            , String var_video_id, String var_video_cover, long var_download_num
            , int var_live_num, int var_video_num, int var_compete_num
            , int var_gift_num, String var_ios_download_url, String var_android_download_url
            , String var_pkg_name, String var_yyb_apk_id, String var_yyb_app_id
            , String var_yyb_version_code, String var_slogan, String var_cover_img) {
        appid = var_appid;
        app_name = var_app_name;
        icon = var_icon;
        brief = var_brief;
        banner_img = var_banner_img;
        pic_list = var_pic_list;
        video_id = var_video_id;
        video_cover = var_video_cover;
        download_num = var_download_num;
        live_num = var_live_num;
        video_num = var_video_num;
        compete_num = var_compete_num;
        gift_num = var_gift_num;
        ios_download_url = var_ios_download_url;
        android_download_url = var_android_download_url;
        pkg_name = var_pkg_name;
        yyb_apk_id = var_yyb_apk_id;
        yyb_app_id = var_yyb_app_id;
        yyb_version_code = var_yyb_version_code;
        slogan = var_slogan;
        cover_img = var_cover_img;
    }

    /**
     * One template shared by all instances: its single SGamePicListItem tells the JCE reader what
     * type to decode each pic_list element as, so it needs exactly one element of that type.
     */
    static ArrayList<SGamePicListItem> cache_pic_list = new ArrayList<SGamePicListItem>();

    static {
        // Runs once at class load, so the template already holds its element before any readFrom
        // call can use it.
        SGamePicListItem item = new SGamePicListItem();
        cache_pic_list.add(item);
    }
}
