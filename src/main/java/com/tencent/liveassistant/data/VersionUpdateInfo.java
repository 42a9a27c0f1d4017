/*
 * Server answer describing an offered update, which VersionUpdateChecker validates and turns into
 * prompts.
 */
package com.tencent.liveassistant.data;

public class VersionUpdateInfo {

    /**
     * TYPE_GRAY and VERSION_TYPE_GRAY share the value 0, and FLAG_FORCE_UPDATE and
     * UPDATE_TYPE_FORCE_FLAG share 0x10, so either name of a pair matches the same value.
     */
    public static final int TYPE_GRAY = 0;
    public static final int TYPE_OFFICAL = 1;
    public static final int VERSION_TYPE_GRAY = 0;
    public static final int FLAG_SHOW_RED_DOT = 0x1;
    public static final int FLAG_SHOW_NOTIFICATION = 0x2;
    public static final int FLAG_SHOW_DIALOG = 0x4;
    public static final int FLAG_FORCE_UPDATE = 0x10;
    public static final int UPDATE_TYPE_FORCE_FLAG = 0x10;

    public String apkDownloadUrl;

    public int grayVersion;

    public String apkMd5;

    public long grayEndTime;

    public int versionType;

    public int updateType;

    public String title;

    public String content;

    public String redPath;

    /**
     * Bit mask of the FLAG_ constants. For example, 0x6 asks for a notification and a dialog, and
     * 0x10 marks a forced update.
     */
    public int show;

    @Override
    public String toString() {
        return "VersionUpdateInfo{" +
                "apkDownloadUrl='" + apkDownloadUrl + '\'' +
                ", grayVersion=" + grayVersion +
                ", apkMd5='" + apkMd5 + '\'' +
                ", grayEndTime=" + grayEndTime +
                ", versionType=" + versionType +
                ", updateType=" + updateType +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", redPath='" + redPath + '\'' +
                '}';
    }
}
