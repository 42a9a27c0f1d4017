/*
 * Holds app-wide constants: three integer scene codes and a downloader app's package name.
 */
package com.tencent.liveassistant.appinfo;

public class AppConstants {
    public static final int SCENE_SIX = 6;
    public static final int SCENE_NINE = 9;
    public static final int SCENE_THIRTEEN = 13;

    public static String QQ_DOWNLOADER_PACKAGE = "com.tencent.android.qqdownloader";
}
