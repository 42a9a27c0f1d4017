package app.util;

import android.content.res.AssetFileDescriptor;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils2 {
    private IoUtils2() {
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
            Logger2.warn(TAG, "Could not close stream: " + e);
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
            Logger2.warn(TAG, "Could not close stream:" + e);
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

}
