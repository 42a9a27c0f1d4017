package com.tencent.liveassistant.util;

import android.text.TextUtils;

import com.tencent.liveassistant.LiveAssistantApplication;

import java.io.File;

/**
 * Where the beauty panel's effect packages live: files/beauty/<root>/<sub>/, downloaded as
 * files/beauty/<root>/<sub>.zip and unpacked into files/beauty/<root>/.
 */
public class BeautyDownloadPathUtil {
    private static final String BEAUTY_DIR = "beauty";

    public static String getRootPath(String rootFolderName) {
        File root = new File(new File(LiveAssistantApplication.getInstance().getFilesDir(), BEAUTY_DIR), rootFolderName);
        if (!root.exists()) {
            root.mkdirs();
        }
        return root.getAbsolutePath();
    }

    /** The unpacked package's folder; null without a package name. */
    public static String getSubPath(String rootFolderName, String subFolderName) {
        if (TextUtils.isEmpty(rootFolderName) || TextUtils.isEmpty(subFolderName)) {
            return null;
        }
        return new File(getRootPath(rootFolderName), subFolderName).getAbsolutePath();
    }

    /** The file the package's zip downloads to; null without a package name. */
    public static String getZipPath(String rootFolderName, String subFolderName) {
        String sub = getSubPath(rootFolderName, subFolderName);
        return sub == null ? null : sub + ".zip";
    }
}
