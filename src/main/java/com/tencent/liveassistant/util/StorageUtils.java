package com.tencent.liveassistant.util;

import android.os.StatFs;

import java.io.File;

/**
 * Free space of the storage that holds a folder.
 */
public class StorageUtils {

    /** Bytes free to the app in the file system of dir (0 when it can't be read). */
    public static long getAvailableSize(File dir) {
        try {
            if (dir == null) return 0;
            if (!dir.exists()) dir.mkdirs();
            StatFs statFs = new StatFs(dir.getPath());
            return statFs.getAvailableBytes();
        } catch (Exception e) {
            return 0;
        }
    }

    /** The app's storage root (external files when there, else internal), as AppEnvConstants. */
    public static String getStorageRoot() {
        return AppEnvConstants.getStorageRoot();
    }
}
