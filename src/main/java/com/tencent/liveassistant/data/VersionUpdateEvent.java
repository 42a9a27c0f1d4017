/*
 * Event posted by VersionUpdateChecker to ask for an update dialog. It carries the offered
 * version, its texts, and the APK download URL with its MD5; grayType is GRAY_TYPE_FORCE or
 * GRAY_TYPE_OPTIONAL.
 */
package com.tencent.liveassistant.data;

public class VersionUpdateEvent {

    public static final int GRAY_TYPE_FORCE = 1;
    public static final int GRAY_TYPE_OPTIONAL = 2;

    public String downloadUrl;

    public String md5;

    public int version;

    public int grayType;

    public String title;

    public String content;

    /**
     * Leaves every field at its default: strings null and numbers zero, and zero matches neither
     * grayType constant.
     */
    public VersionUpdateEvent() {

    }

    @Override
    public String toString() {
        return "VersionUpdateEvent{" +
                "content='" + content + '\'' +
                ", grayType=" + grayType +
                ", title='" + title + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", md5='" + md5 + '\'' +
                ", version='" + version + '\'' +
                '}';
    }

    public VersionUpdateEvent(int grayType, int version, String title, String content, String downloadUrl, String md5) {
        this.grayType = grayType;
        this.title = title;
        this.version = version;
        this.content = content;
        this.downloadUrl = downloadUrl;
        this.md5 = md5;
    }
}
