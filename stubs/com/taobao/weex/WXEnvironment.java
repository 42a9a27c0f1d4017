// Stand-in for Weex's WXEnvironment (com.taobao.weex, not served here): debug switches.
package com.taobao.weex;

public class WXEnvironment {
    public static boolean sDebugServerConnectable = false;
    public static boolean sRemoteDebugMode = false;
    public static String sRemoteDebugProxyUrl = "";
    /** Set by the start of the web process (WebStartupDirector, short name h_2.m) before Weex is set up there. */
    public static boolean sWebProcess = false;
    private static boolean openDebugLog = false;
    private static boolean apkDebugable = false;

    public static void setOpenDebugLog(boolean open) {
        openDebugLog = open;
    }

    public static void setApkDebugable(boolean debugable) {
        apkDebugable = debugable;
    }
}
