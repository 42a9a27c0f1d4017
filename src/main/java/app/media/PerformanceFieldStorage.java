/*
 * Keeps one StreamInfo2 across app restarts by writing it with Java serialization to a single file
 * in the app's private files directory, reading it back, and deleting it. Each save replaces the
 * earlier contents rather than appending, so only the latest object is kept. A read returns null
 * when there is no context, no file, or any failure. Every I/O or serialization error is logged
 * and swallowed, so callers never see an exception and cannot tell a failed save from a successful
 * one.
 */
package app.media;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.live.sdk.push.report.StreamInfo2;

public class PerformanceFieldStorage {
    private static final String TAG = "PerformanceFieldUtil";

    /**
     * Save, load and clear all build their path from this name under getFilesDir(), so they
     * address the same file; changing it leaves data written under the old name unreachable.
     */
    private static final String FILE_NAME = "performance_fileds";

    public static void savePerformanceFields(Context context, StreamInfo2 info) {
        if (context == null || info == null) {
            return;
        }
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            // Opening without append truncates the file, so the new object replaces the old one;
            // writeObject needs StreamInfo2 to be Serializable, and otherwise the exception is
            // caught and logged below.
            fileOutputStream = new FileOutputStream(new File(context.getFilesDir(), FILE_NAME));
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            objectOutputStream = new ObjectOutputStream(bufferedOutputStream);
            objectOutputStream.writeObject(info);
            objectOutputStream.flush();
        } catch (Exception e) {
            LiveLog.warn(TAG, e, "savePerformanceFields failed");
        } finally {
            try {
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                LiveLog.warn(TAG, e, "savePerformanceFields close stream failed");
            }
        }
    }

    public static StreamInfo2 getPerformanceFields(Context context) {
        if (context == null) {
            return null;
        }
        File file = new File(context.getFilesDir(), FILE_NAME);
        if (!file.exists()) {
            return null;
        }

        StreamInfo2 info = null;
        BufferedInputStream bufferedInputStream = null;
        ObjectInputStream objectInputStream = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            bufferedInputStream = new BufferedInputStream(fileInputStream);
            objectInputStream = new ObjectInputStream(bufferedInputStream);
            // The cast fails if the file holds another type, and reading fails for an incompatible
            // class version; both failures land in the catch block and leave info null.
            info = (StreamInfo2) objectInputStream.readObject();
        } catch (Exception e) {
            LiveLog.warn(TAG, e, "getPerformanceFileds failed");
        } finally {
            try {
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                LiveLog.warn(TAG, e, "getPerformanceFileds close stream failed");
            }
        }
        return info;
    }

    public static void clearPerformanceFields(Context context) {
        if (context == null) {
            return;
        }
        File file = new File(context.getFilesDir(), FILE_NAME);
        if (file.exists()) {
            file.delete();
        }
    }
}
