/*
 * Holds one game's catalogue data as a database row keyed uniquely by appid, and serialises it to
 * JSON with snake_case keys. Fields are public and set directly; toJson and toString only read
 * them.
 */
package com.tencent.liveassistant.data.entity;

import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.UniqueConstraint;

import org.json.JSONObject;

/**
 *
 * 游戏详情
 *
 */
@UniqueConstraint(columnNames = "appid")
public class GameDetail extends DbEntity {
    // unique: @UniqueConstraint on the class
    public String appid;
    //游戏名称
    public String name;
    //游戏别名
    public String aliasName;
    //游戏图标
    public String icon;
    //安卓包名
    public String pkgName;
    //下载地址
    public String downloadUrl;
    //修改时间
    public long lastModifyTime;
    //游戏简称
    public String shortName;
    //苹果应用商店地址
    public String appStoreUrl;
    //苹果url scheme
    public String iosUrlSchema;

    /**
     * Field names differ from JSON keys: name goes to game_name, icon to icon_url and aliasName to
     * ams_short_name. Returns null if a put throws, never a partial object.
     */
    public JSONObject toJson() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("appid", appid);
            jsonObj.put("game_name", name);
            jsonObj.put("icon_url", icon);
            jsonObj.put("last_modify_time", lastModifyTime);
            jsonObj.put("ams_short_name", aliasName);
            jsonObj.put("android_download_url", downloadUrl);
            jsonObj.put("android_package_name", pkgName);
            jsonObj.put("short_name", shortName);
            jsonObj.put("ios_app_store_url", appStoreUrl);
            jsonObj.put("ios_url_schema", iosUrlSchema);
            return jsonObj;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Covers only the first seven fields; shortName, appStoreUrl and iosUrlSchema do not appear in
     * the output.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("appid=");
        builder.append(appid);
        builder.append(",name=");
        builder.append(name);
        builder.append(",aliasName=");
        builder.append(aliasName);
        builder.append(",icon=");
        builder.append(icon);
        builder.append(",pkgName=");
        builder.append(pkgName);
        builder.append(",downloadUrl=");
        builder.append(downloadUrl);
        builder.append(",lastModifyTime=");
        builder.append(lastModifyTime);
        return builder.toString();
    }
}
