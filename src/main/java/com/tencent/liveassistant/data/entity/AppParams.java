/*
 * Describes one app download: its source, the target package, behaviour flags, a validity window
 * and live progress. Instances are built empty, from a URL/appid/package triple, from a
 * DownloadInfo, or from JSON. toJson writes the keys the JSON constructor reads, plus progress,
 * state and error fields that the constructor does not read back. Identity is the download URL,
 * since equals compares getInfoKey, while the class annotation declares REPLACE on conflicts over
 * mPackageName. Flag helpers set, clear and test bits in mFlags, and isExpired checks a time
 * against mStartTime and mExpiredTime.
 */
package com.tencent.liveassistant.data.entity;

import android.text.TextUtils;

import com.tencent.component.db.ConflictClause;
import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.UniqueConstraint;
import com.tencent.qgame.component.db.UniqueConstraint;

import web.download.DownloadInfo;

import org.json.JSONObject;

/**
 * 应用下载参数实体
 *
 */
@UniqueConstraint(clause = ConflictClause.REPLACE, columnNames = "mPackageName")
public class AppParams extends DbEntity {

    /************下载动作开始***************/
    public static final int ACTION_CODE_START = 0;

    public static final int ACTION_CODE_PAUSE = 1;

    public static final int ACTION_CODE_RESTART = 2;
    /************下载动作结束***************/

    /************下载状态开始***************/
    public static final int DOWNLOAD_STATE_UNKNOWN = -1; //未知

    public static final int DOWNLOAD_STATE_DOWNLOAD = 0; //下载中

    public static final int DOWNLOAD_STATE_PAUSE = 1; //暂停

    public static final int DOWNLOAD_STATE_WAIT = 2; //等待

    public static final int DOWNLOAD_STATE_FINISH = 3; //完成下载

    public static final int DOWNLOAD_STATE_INSTALLED = 4; //应用已安装

    public static final int DOWNLOAD_STATE_CANCEL = 5; //下载已取消

    public static final int DOWNLOAD_STATE_ERROR = 6;  // 下载异常

    public static final int DOWNLOAD_STATE_UNINSTALLED = 7;  // 应用已卸载

    public static final int DOWNLOAD_STATE_REPLACED = 8; //安装替换

    public static final int DOWNLOAD_STATE_VERIFY = 12; //包校验
    /************下载状态结束***************/

    public static final int DOWNLOAD_STATE_MIN = 0;  // 最小下载状态

    /**
     * Together with DOWNLOAD_STATE_MIN this spans the codes from DOWNLOAD (0) to VERIFY (12);
     * UNKNOWN (-1) lies below that range.
     */
    public static final int DOWNLOAD_STATE_MAX = 12;  // 最大下载状态



    /************执行结果开始***************/
    public static final int RESULT_FAIL = -1;

    public static final int RESULT_SUCCESS = 0;
    /************执行结果结束***************/

    /************flags 开始***************/
    public static final int FLAG_AUTO_INSTALL = 0x1;

    /**
     * Flags are single bits meant to be OR-ed together; the default set used by the constructors
     * is 0x1|0x8|0x10|0x20 = 0x39, leaving REQUIRE_WIFI and CHECK_NETWORK off.
     */
    public static final int FLAG_REQUIRE_WIFI = 0x2;

    public static final int FLAG_CHECK_NETWORK = 0x4;

    public static final int FLAG_SHOW_SYSTEM_NOTIFICATION = 0x8;

    public static final int FLAG_SHOW_PAGE_NOTIFICATION = 0x10;

    public static final int FLAG_VERIFY_APP_SIGN = 0x20;
    /************flags 结束***************/

    /***************动作发生的动作源 开始 ******************/
    public static final int ACTION_FROM_APP = 0;

    public static final int ACTION_FROM_WEB = 1;

    public static final int ACTION_FROM_NOTIFY = 2;
    /***************动作发生的动作源 结束**************/

    public int actionFrom = ACTION_FROM_APP;

    // 下载参数
    public int mActionCode ;
    /**
     * String fields start as empty strings; the DownloadInfo constructor copies whatever
     * DownloadInfo holds, and the JSON constructor gets an empty string from optString for a
     * missing key.
     */
    public String mAppId = "";
    /**
     * The URL is the identity key: getInfoKey returns it and equals compares it.
     */
    public String mUrl = "";
    // unique: @UniqueConstraint on the class
    public String mPackageName = "";
    public String mAppName = "";
    public String mIconUrl = "";
    public String mAppChannel = "";
    public String mVersionName = "";
    public int mVersionCode;

    public String mFromUrl = "";
    public String mFromType = "";
    public String mVia = "";
    public String mAdTag = "";

    public int mFlags ;

    public long mStartTime;
    /**
     * Both times are in seconds, matching isExpired's curSeconds; zero or negative means no bound,
     * and the JSON constructor uses -1 when a key is missing.
     */
    public long mExpiredTime;

    // 扩展数据
    public String mExtData = "";

    // 进度信息
    public int mProgress;
    /**
     * Starts UNKNOWN, but the no-argument and URL constructors reset it to DOWNLOAD; the
     * DownloadInfo and JSON constructors leave it UNKNOWN.
     */
    public int downloadState = DOWNLOAD_STATE_UNKNOWN;
    public int errCode;
    public String errMsg = "";


    public long mDownloadedBytes;
    public long mTotalBytes;

    /**
     * Defaults are progress 0, state DOWNLOAD and the flag set 0x39.
     */
    public AppParams() {
        mProgress = 0;
        downloadState = DOWNLOAD_STATE_DOWNLOAD;
        mFlags = FLAG_AUTO_INSTALL | FLAG_SHOW_SYSTEM_NOTIFICATION | FLAG_SHOW_PAGE_NOTIFICATION | FLAG_VERIFY_APP_SIGN;
    }

    public AppParams(String url, String appid, String packageName) {
        mUrl = url;
        mAppId = appid;
        mPackageName = packageName;
        mProgress = 0;
        downloadState = DOWNLOAD_STATE_DOWNLOAD;
        mFlags = FLAG_AUTO_INSTALL | FLAG_SHOW_SYSTEM_NOTIFICATION | FLAG_SHOW_PAGE_NOTIFICATION | FLAG_VERIFY_APP_SIGN;
    }

    /**
     * Copies request fields one to one; progress, state, error fields and actionFrom keep their
     * initial values.
     */
    public AppParams(DownloadInfo info) {
        mActionCode = info.actionCode;
        mAppId = info.appId;
        mUrl = info.url;
        mPackageName = info.packageName;
        mAppName = info.appName;
        mIconUrl = info.iconUrl;
        mAppChannel = info.appChannel;
        mVersionName = info.versionName;
        mVersionCode = info.versionCode;
        mFromUrl = info.fromUrl;
        mFromType = info.fromType;
        mVia = info.via;
        mAdTag = info.adTag;
        mFlags = info.flags;
        mStartTime = info.startTime;
        mExpiredTime = info.expiredTime;
        mExtData = info.extData;
    }

    /**
     * Reads the keys toJson writes, except progress, state, errCode and errMsg, which stay at
     * their initial values; a missing flags key gives the default 0x39. Any exception, such as one
     * from a null jsonObj, is swallowed, so fields assigned before it keep their new values and
     * the rest keep their initializers.
     */
    public AppParams(JSONObject jsonObj) {
        try {
            mActionCode = jsonObj.optInt("actionCode");
            mAppId = jsonObj.optString("appid");
            mUrl = jsonObj.optString("urlStr");
            mPackageName = jsonObj.optString("packageName");
            mAppName = jsonObj.optString("appName");
            mIconUrl = jsonObj.optString("iconUrl");
            mAppChannel = jsonObj.optString("appChannel");
            mVersionName = jsonObj.optString("versionName");
            mVersionCode = jsonObj.optInt("versionCode");
            mFromUrl = jsonObj.optString("fromUrl");
            mFromType = jsonObj.optString("fromType");
            mVia = jsonObj.optString("via");
            mAdTag = jsonObj.optString("adTag");
            mFlags = jsonObj.optInt("flags", FLAG_AUTO_INSTALL | FLAG_SHOW_SYSTEM_NOTIFICATION | FLAG_SHOW_PAGE_NOTIFICATION | FLAG_VERIFY_APP_SIGN);
            mStartTime = jsonObj.optLong("startTime", -1);
            mExpiredTime = jsonObj.optLong("expiredTime", -1);
            mExtData = jsonObj.optString("mExtData");
        } catch (Exception e) {
        }
    }


    @Override
    public boolean equals(Object obj){
        // instanceof also rejects null; two downloads are equal when their URLs match, with
        // TextUtils.equals treating two null URLs as equal.
        if (!(obj instanceof AppParams)){
            return false;
        }
        AppParams that = (AppParams) obj;
        return  TextUtils.equals(this.getInfoKey(), that.getInfoKey());
    }

    /**
     * Returns false when curSeconds is before a positive mStartTime or after a positive
     * mExpiredTime, and true otherwise; a non-positive argument is replaced by the current time in
     * seconds. With start 100 and expiry 200, 150 gives true and 250 gives false.
     */
    public boolean isExpired(long curSeconds) {
        if (curSeconds <= 0) {
            curSeconds = System.currentTimeMillis() / 1000;
        }

        if (mStartTime > 0 && curSeconds < mStartTime) {
            return false;
        }

        if (mExpiredTime > 0 && curSeconds > mExpiredTime) {
            return false;
        }

        return true;
    }

    /**
     * Only adds bits: with mFlags 0x39, setFlags(0x2) gives 0x3B; setFlagDisable clears them.
     */
    public void setFlags(int flags) {
        mFlags |= flags;
    }

    /**
     * Clears the given bits: 0x3B with flags 0x1 becomes 0x3A.
     */
    public void setFlagDisable(int flags) {
        mFlags &= (~flags);
    }

    /**
     * True only if every requested bit is set: on 0x3A, 0x2 gives true but 0x3 gives false because
     * bit 0x1 is clear.
     */
    public boolean getFlagEnable(int flags) {
        return (mFlags & flags) == flags;
    }

    public void setProgress(int progress) {
        mProgress = progress;
    }

    public String getInfoKey() {
        return mUrl;
    }

    /**
     * Returns null instead of a partial object if any put throws, so callers must check the
     * result.
     */
    public JSONObject toJson(){

        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject();

            jsonObject.put("actionCode", mActionCode);
            jsonObject.put("appid", mAppId);
            jsonObject.put("urlStr", mUrl);
            jsonObject.put("packageName", mPackageName);
            jsonObject.put("appName", mAppName);
            jsonObject.put("iconUrl", mIconUrl);
            jsonObject.put("appChannel", mAppChannel);
            jsonObject.put("versionName", mVersionName);
            jsonObject.put("versionCode", mVersionCode);
            jsonObject.put("fromUrl", mFromUrl);
            jsonObject.put("fromType", mFromType);
            jsonObject.put("via", mVia);
            jsonObject.put("adTag", mAdTag);
            jsonObject.put("flags", mFlags);
            jsonObject.put("startTime", mStartTime);
            jsonObject.put("expiredTime", mExpiredTime);
            jsonObject.put("mExtData", mExtData);
            jsonObject.put("progress", mProgress);
            jsonObject.put("state", downloadState);
            jsonObject.put("errCode", errCode);
            jsonObject.put("errMsg", errMsg);

        } catch (Exception e) {
            jsonObject = null;
        }

        return jsonObject;
    }

    /**
     * An action code outside the three defined ones yields an empty string.
     */
    public String getActionName() {
        switch (mActionCode) {
            case ACTION_CODE_START:
                return "actionStart";

            case ACTION_CODE_PAUSE:
                return "actionPause";

            case ACTION_CODE_RESTART:
                return "actionRestart";

            default:
                return "";

        }
    }

    /**
     * Logs the action by name rather than code, and leaves out mFromType, actionFrom, the byte
     * counts and the error fields.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("AppParams{");
        sb.append("action='").append(getActionName()).append('\'');
        sb.append(", mAppId='").append(mAppId).append('\'');
        sb.append(", mUrl='").append(mUrl).append('\'');
        sb.append(", mPackageName='").append(mPackageName).append('\'');
        sb.append(", mAppName='").append(mAppName).append('\'');
        sb.append(", mIconUrl='").append(mIconUrl).append('\'');
        sb.append(", mAppChannel='").append(mAppChannel).append('\'');
        sb.append(", mVersionName='").append(mVersionName).append('\'');
        sb.append(", mVersionCode=").append(mVersionCode);
        sb.append(", mFromUrl='").append(mFromUrl).append('\'');
        sb.append(", mVia='").append(mVia).append('\'');
        sb.append(", mAdTag='").append(mAdTag).append('\'');
        sb.append(", mFlags=").append(mFlags);
        sb.append(", mStartTime=").append(mStartTime);
        sb.append(", mExpiredTime=").append(mExpiredTime);
        sb.append(", mExtData='").append(mExtData).append('\'');
        sb.append(", mProgress=").append(mProgress);
        sb.append(", downloadState=").append(downloadState);
        sb.append('}');
        return sb.toString();
    }
}
