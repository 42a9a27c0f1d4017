package sdk.common.component.core.command.log.collect;

import android.content.Context;
import android.text.TextUtils;

import app.core.base.AppContext;
import app.media.ZipUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Gathers the app's log of a time window, and any extra files, into one zip for upload. The log is
 * xlog's: one file a day, named "<prefix>_<yyyyMMdd>.xlog", in logDir (the app's files folder, external
 * where there is one, then "xlog"). A day file is taken when its date falls in the window.
 */
public class CollectLogJob {
    private final long startMillis;
    private final long endMillis;
    private final List<String> extraFiles;
    public File logDir = defaultLogDir();

    public CollectLogJob(long startMillis, long endMillis, List<String> extraFiles) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.extraFiles = extraFiles;
    }

    public static File defaultLogDir() {
        Context context = AppContext.getContext();
        File root = null;
        if (context != null) {
            root = context.getExternalFilesDir(null);
            if (root == null) {
                root = context.getFilesDir();
            }
        }
        return new File(root != null ? root : new File(System.getProperty("java.io.tmpdir")), "xlog");
    }

    /** The log files of the window. */
    public List<File> logFiles() {
        List<File> result = new ArrayList<>();
        File[] files = logDir == null ? null : logDir.listFiles();
        if (files == null) {
            return result;
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String first = day.format(new Date(startMillis));
        String last = day.format(new Date(endMillis));
        for (File file : files) {
            String name = file.getName();
            if (!file.isFile() || !name.endsWith(".xlog")) {
                continue;
            }
            String stem = name.substring(0, name.length() - ".xlog".length());
            String date = stem.substring(stem.lastIndexOf('_') + 1);
            if (date.length() == 8 && date.compareTo(first) >= 0 && date.compareTo(last) <= 0) {
                result.add(file);
            }
        }
        return result;
    }

    /**
     * Writes the zip (in the cache folder) and gives it; null when there is nothing to pack or the zip
     * can't be written.
     */
    public File collect() {
        com.tencent.mars.xlog.Log.appenderFlush(true);
        List<File> files = logFiles();
        if (extraFiles != null) {
            for (String path : extraFiles) {
                if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
                    files.add(new File(path));
                }
            }
        }
        if (files.isEmpty()) {
            return null;
        }
        Context context = AppContext.getContext();
        File dir = new File(context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir")),
                "collect_log");
        File zip = new File(dir, "log_" + startMillis + "_" + endMillis + ".zip");
        return ZipUtils.zipFiles(files, zip.getPath()) ? zip : null;
    }
}
