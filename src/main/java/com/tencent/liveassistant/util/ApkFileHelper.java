package com.tencent.liveassistant.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.tencent.liveassistant.LiveAssistantApplication;

import java.io.File;

import app.media.LiveLog;

/**
 * Where downloaded packages are kept (apk/ under the storage root, by file id) and how they are
 * handed to the system installer.
 */
public class ApkFileHelper {
    private static final String TAG = "ApkFileHelper";

    public static String getApkPath(int fileId) {
        return AppEnvConstants.getStorageRoot() + "/apk/" + fileId + ".apk";
    }

    /**
     * Installs the package kept for fileId, where the update dialog downloads it; the callers'
     * savePath holds the package's MD5 from the update info, not a file.
     */
    public static void installApk(String savePath, int fileId) {
        installApk(getApkPath(fileId));
    }

    /**
     * The installer's link to a package kept here: from Android 7 on a file link may not leave the
     * app, so there it is the app's file provider's.
     */
    public static Uri getInstallUri(File file) {
        Context context = LiveAssistantApplication.getInstance();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file)
                : Uri.fromFile(file);
    }

    public static void installApk(String path) {
        File file = new File(path);
        if (!file.exists()) {
            LiveLog.warn(TAG, "installApk: no file " + path);
            return;
        }
        Context context = LiveAssistantApplication.getInstance();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getInstallUri(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LiveLog.warn(TAG, "installApk failed: " + e.getMessage());
        }
    }
}
