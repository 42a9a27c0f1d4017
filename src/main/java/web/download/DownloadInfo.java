/*
 * Holds one download task as public fields plus state, flag and action constants, and converts it
 * to and from JSON. toJson and the JSON constructor use the same key names, including appid,
 * urlStr and mExtData, so a record written by one can be read by the other. Identity rests on the
 * URL alone, and isActiveAt checks the task's time window in seconds.
 */
package web.download;

import android.text.TextUtils;

import org.json.JSONObject;

public class DownloadInfo {
  /**
   * 下载状态常量
   */
  public static final int STATE_INVALID = -1;
  public static final int STATE_IDLE = 0;        // 空闲
  public static final int STATE_RUNNING = 1;     // 运行中
  /**
   * SUCCESS and FINISHED share the value 12, so no code can tell them apart and a switch cannot
   * use both as case labels.
   */
  public static final int STATE_SUCCESS = 12;    // 下载成功
  public static final int STATE_FINISHED = 12;   // 下载完成 = SUCCESS
  
  /**
   * 操作类型：无任务
   */
  public static final int TYPE_NONE = 0;
  
  /**
   * 操作类型：默认类型
   */
  public static final int TYPE_DEFAULT = 0;
  
  /**
   * 无效值
   */
  public static final int VALUE_INVALID = -1;

  /**
   * 下载标志：无特殊标志
   */
  public static final int FLAG_NONE = 0;
  
  /**
   * 下载标志：通知栏显示
   */
  public static final int FLAG_NOTIFY = 1;
  
  /**
   * 下载标志：仅WiFi下载
   */
  public static final int FLAG_WIFI_ONLY = 2;
  
  /**
   * 来源：推送
   */
  public static final int SOURCE_PUSH = 1;
  
  /**
   * 来源：拉取
   */
  public static final int SOURCE_PULL = 2;
  
  /**
   * 下载标志：第 2 位
   */
  public static final int FLAG_BIT_2 = 4;
  
  /**
   * 下载标志：强制下载
   */
  public static final int FLAG_FORCE = 8;
  
  /**
   * 下载标志：重新下载
   */
  public static final int FLAG_RETRY = 16;
  
  /**
   * 下载标志：后台下载
   */
  public static final int FLAG_BACKGROUND = 32;
  
  /**
   * 操作类型：ACTION_CANCEL 取消下载
   */
  public static final int ACTION_CANCEL = 4;
  
  /**
   * 操作类型：ACTION_DELETE 删除任务
   */
  public static final int ACTION_DELETE = 7;
  
  /**
   * 操作类型：ACTION_INSTALL 安装APK
   */
  public static final int ACTION_INSTALL = 2;
  
  /**
   * 操作类型：ACTION_PAUSE 暂停下载
   */
  public static final int ACTION_PAUSE = 5;
  
  /**
   * 操作类型：ACTION_QUERY 查询任务
   */
  public static final int ACTION_QUERY = 8;
  
  /**
   * 操作类型：ACTION_RESUME 恢复下载
   */
  public static final int ACTION_RESUME = 3;
  
  /**
   * 操作类型：ACTION_RETRY 重新下载
   */
  public static final int ACTION_RETRY = 6;
  public String adTag;
  public String appChannel;
  public String appId;
  public String appName;
  /**
   * -1 (STATE_INVALID) when the JSON holds no state, 0 (STATE_IDLE) from the URL constructor.
   */
  public int state;
  public int errCode;
  public String errMsg;
  public int actionCode;
  public int progress;
  public long totalBytes;
  public String fromType;
  public long downloadedBytes;
  public String extData;
  public String fromUrl;
  public String iconUrl;
  public String packageName;
  public String url;
  public String via;
  public int versionCode;
  public String versionName;
  /**
   * Bit set of the FLAG_ constants, tested with hasFlag.
   */
  public int flags;
  /**
   * expiredTime and startTime are compared with seconds in isActiveAt; zero or negative means no
   * bound on that side.
   */
  public long expiredTime;
  public long startTime;

  public String getUrl() {
    return this.url;
  }

  /**
   * A string field that is null is dropped from the output, because JSONObject.put removes a key
   * given a null value; reading it back then gives an empty string.
   */
  public JSONObject toJson() {
    try {
      JSONObject json = new JSONObject();
      json.put("actionCode", this.actionCode);
      json.put("appid", this.appId);
      json.put("urlStr", this.url);
      json.put("packageName", this.packageName);
      json.put("appName", this.appName);
      json.put("iconUrl", this.iconUrl);
      json.put("appChannel", this.appChannel);
      json.put("versionName", this.versionName);
      json.put("versionCode", this.versionCode);
      json.put("fromUrl", this.fromUrl);
      json.put("fromType", this.fromType);
      json.put("via", this.via);
      json.put("adTag", this.adTag);
      json.put("flags", this.flags);
      json.put("startTime", this.startTime);
      json.put("expiredTime", this.expiredTime);
      json.put("mExtData", this.extData);
      json.put("progress", this.progress);
      json.put("totalBytes", this.totalBytes);
      json.put("downloadedBytes", this.downloadedBytes);
      json.put("state", this.state);
      json.put("errCode", this.errCode);
      json.put("errMsg", this.errMsg);
      return json;
    } catch (Exception exception) {
      return null;
    }
  }

  /**
   * Two records are equal when their URLs match, whatever else differs; TextUtils.equals makes two
   * null URLs equal too.
   */
  public boolean equals(Object obj) {
    if (obj instanceof DownloadInfo) {
      return TextUtils.equals(getUrl(), ((DownloadInfo) obj).getUrl());
    }
    return false;
  }

  /**
   * Hashes the URL only, with 0 for null, matching equals so records behave consistently as
   * HashMap keys.
   */
  public int hashCode() {
    String u = getUrl();
    return u == null ? 0 : u.hashCode();
  }

  /**
   * Leaves out fromType, errCode and errMsg, which toJson does include.
   */
  public String toString() {
    return "DownloadInfo{mActionCode=" + this.actionCode + ", mAppId='" + this.appId + '\'' + ", mUrl='" + this.url + '\'' + ", mPackageName='" + this.packageName + '\'' + ", mAppName='" + this.appName + '\'' + ", mIconUrl='" + this.iconUrl + '\'' + ", mAppChannel='" + this.appChannel + '\'' + ", mVersionName='" + this.versionName + '\'' + ", mVersionCode=" + this.versionCode + ", mFromUrl='" + this.fromUrl + '\'' + ", mVia='" + this.via + '\'' + ", mAdTag='" + this.adTag + '\'' + ", mFlags=" + this.flags + ", mStartTime=" + this.startTime + ", mExpiredTime=" + this.expiredTime + ", mExtData='" + this.extData + '\'' + ", mProgress=" + this.progress + ", mTotalBytes=" + this.totalBytes + ", mDownloadedBytes=" + this.downloadedBytes + ", state=" + this.state + '}';
  }
  
  /**
   * Defaults are set before the try: a null json makes the first opt call throw, the catch
   * swallows it, and the record keeps them, with state -1, flags 0 and actionCode 0.
   */
  public DownloadInfo(JSONObject json) {
    this.appId = "";
    this.url = "";
    this.packageName = "";
    this.appName = "";
    this.iconUrl = "";
    this.appChannel = "";
    this.versionName = "";
    this.fromUrl = "";
    this.fromType = "";
    this.via = "";
    this.adTag = "";
    this.flags = 0;
    this.extData = "";
    this.state = -1;
    this.errCode = 0;
    this.errMsg = "";
    try {
      this.actionCode = json.optInt("actionCode");
      this.appId = json.optString("appid");
      this.url = json.optString("urlStr");
      this.packageName = json.optString("packageName");
      this.appName = json.optString("appName");
      this.iconUrl = json.optString("iconUrl");
      this.appChannel = json.optString("appChannel");
      this.versionName = json.optString("versionName");
      this.versionCode = json.optInt("versionCode");
      this.fromUrl = json.optString("fromUrl");
      this.fromType = json.optString("fromType");
      this.via = json.optString("via");
      this.adTag = json.optString("adTag");
      // Missing flags default to 1|8|16|32 = 57: notify, force, retry and background, but not
      // wifi-only.
      this.flags = json.optInt("flags", FLAG_NOTIFY | FLAG_FORCE | FLAG_RETRY | FLAG_BACKGROUND);
      // -1 marks an unset time, which isActiveAt treats as no bound.
      this.startTime = json.optLong("startTime", -1L);
      this.expiredTime = json.optLong("expiredTime", -1L);
      this.extData = json.optString("mExtData");
      this.progress = json.optInt("progress", 0);
      this.totalBytes = json.optLong("totalBytes", 0L);
      this.downloadedBytes = json.optLong("downloadedBytes", 0L);
      this.state = json.optInt("state", -1);
      this.errCode = json.optInt("errCode", 0);
      this.errMsg = json.optString("errMsg", "");
    } catch (Exception exception) {
    }
  }

  /**
   * Unlike the JSON path, state ends at 0 (STATE_IDLE) and flags at 0; startTime and expiredTime
   * stay 0, so isActiveAt accepts any time.
   */
  public DownloadInfo(String url, String appId, String packageName) {
    this.appId = "";
    this.url = "";
    this.packageName = "";
    this.appName = "";
    this.iconUrl = "";
    this.appChannel = "";
    this.versionName = "";
    this.fromUrl = "";
    this.fromType = "";
    this.via = "";
    this.adTag = "";
    this.flags = 0;
    this.extData = "";
    this.state = -1;
    this.errCode = 0;
    this.errMsg = "";
    this.url = url;
    this.appId = appId;
    this.packageName = packageName;
    this.progress = 0;
    this.totalBytes = 0L;
    this.downloadedBytes = 0L;
    this.state = 0;
  }

  /**
   * True only when every bit of flag is set: with flags 57, hasFlag(9) gives 57 & 9 = 9, true,
   * while hasFlag(2) is false; hasFlag(0) is always true.
   */
  public boolean hasFlag(int flag) {
    return (this.flags & flag) == flag;
  }

  /**
   * Both bounds are inclusive and in seconds, and a non-positive argument means now. With
   * startTime 100 and expiredTime 200, times 100 and 200 pass while 99 and 201 fail.
   */
  public boolean isActiveAt(long currentTimeSeconds) {
    long currentTime = currentTimeSeconds;
    if (currentTimeSeconds <= 0) {
      currentTime = System.currentTimeMillis() / 1000;
    }
    if (this.startTime > 0 && currentTime < this.startTime) {
      return false;
    }
    if (this.expiredTime > 0 && currentTime > this.expiredTime) {
      return false;
    }
    return true;
  }

  /**
   * Stores the value as given; no range such as 0 to 100 is enforced.
   */
  public void setProgress(int progress) {
    this.progress = progress;
  }
}
