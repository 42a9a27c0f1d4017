package app.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Closing quietly (as IoUtils2) and whole-file reads and writes.
 */
public class IoUtils {

    private IoUtils() {
    }

    public static void close(Closeable stream) {
        IoUtils2.closeQuietly(stream);
    }

    public static void closeQuietly(Closeable stream) {
        IoUtils2.closeQuietly(stream);
    }

    /**
     * The file's bytes, null when it can't be read.
     */
    public static byte[] readBytes(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            IoUtils2.copy(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            Logger2.w("IoUtils", "readBytes failed: " + e);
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
            Logger2.w("IoUtils", "writeBytes failed: " + e);
            return false;
        } finally {
            close(out);
        }
    }
}
