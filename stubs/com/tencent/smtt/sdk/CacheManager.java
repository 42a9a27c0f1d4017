// Stand-in for the X5 web SDK's CacheManager (com.tencent.smtt, not served): the web view's file cache folder.
package com.tencent.smtt.sdk;

import android.app.Application;
import android.content.Context;

import java.io.File;

public class CacheManager {
    private static File baseDir;

    public static File getCacheFileBaseDir() {
        return baseDir;
    }

    static void clear(Context context) {
        baseDir = new File(context.getCacheDir(), "webviewCache");
        File[] files = baseDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    static void init(Context context) {
        if (baseDir == null && context != null) {
            baseDir = new File(context.getApplicationContext().getCacheDir(), "webviewCache");
            baseDir.mkdirs();
        }
    }
}
