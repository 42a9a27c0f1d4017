package app.util;

import android.content.res.AssetFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Closing quietly, stream copies and whole-file reads and writes.
 */
public class IoUtils {

    private IoUtils() {
    }

    private static String TAG = "";
    /** Default buffer size for the copy method */
    public static final int COPY_BUFFER_SIZE = 1024*4;

    /**
     * Closes the specified stream.
     *
     * @param stream
     *            The stream to close.
     */
    public static void closeQuietly(final Closeable stream) {
        try {
            if (stream != null)
                stream.close();
        } catch (IOException e) {
            SinkLogger.warn(TAG, "Could not close stream: " + e);
        }
    }

    /**
     * Closes the specified descriptor.
     *
     * @param stream
     *            The descriptor to close.
     */
    public static void closeQuietly(final AssetFileDescriptor stream) {
        try {
            if (stream != null)
                stream.close();
        } catch (IOException e) {
            SinkLogger.warn(TAG, "Could not close stream:" + e);
        }
    }

    public static void copy(InputStream in, OutputStream out)
            throws IOException {
        if (in == null || out == null)
            return;
        byte[] buf = new byte[COPY_BUFFER_SIZE];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
    }

    public static void close(Closeable stream) {
        closeQuietly(stream);
    }

    /**
     * The file's bytes, null when it can't be read.
     */
    public static byte[] readBytes(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            SinkLogger.w("IoUtils", "readBytes failed: " + e);
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Writes data to the file, after what it holds when append is true; false when it fails.
     */
    public static boolean writeBytes(String path, byte[] data, boolean append) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(path, append);
            out.write(data);
            return true;
        } catch (IOException e) {
            SinkLogger.w("IoUtils", "writeBytes failed: " + e);
            return false;
        } finally {
            close(out);
        }
    }
}
