/*
 * Gzip-wraps and unwraps byte arrays entirely in memory with the JDK gzip streams. Both methods
 * return null when an IOException occurs, such as on input that lacks a gzip header.
 */
package app.session.compress;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipCompressor implements Compressor {

    @Override
    public byte[] decompress(byte[] buffer) {
        GZIPInputStream mGzip = null;
        ByteArrayOutputStream mByteArrayOutputStream = null;
        byte[] mBytes = null;
        try {
            ByteArrayInputStream mByteArrayInputStream = new ByteArrayInputStream(buffer);
            mGzip = new GZIPInputStream(new BufferedInputStream(mByteArrayInputStream));
            // Sized to the compressed length as a starting guess; the array grows as needed, and
            // reading stops when read returns 0 or -1 at end of stream.
            mByteArrayOutputStream = new ByteArrayOutputStream(buffer.length);
            byte[] buf = new byte[1024];
            int readBytes = 0;
            while ((readBytes = mGzip.read(buf)) > 0) {
                mByteArrayOutputStream.write(buf, 0, readBytes);
            }
            mBytes = mByteArrayOutputStream.toByteArray();
            return mBytes;
        } catch (IOException e) {
            // Swallowed here, so the method falls through to the null return after the finally
            // block closes both streams.
            e.printStackTrace();
        } finally {
            try {
                if (mGzip != null) {
                    mGzip.close();
                }
                if (mByteArrayOutputStream != null) {
                    mByteArrayOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public byte[] compress(byte[] buffer) {
        ByteArrayOutputStream mByteArrayOutputStream = null;
        GZIPOutputStream mGzipOutputStream = null;
        byte[] mByteArray = null;
        try {
            mByteArrayOutputStream = new ByteArrayOutputStream();
            mGzipOutputStream = new GZIPOutputStream(new BufferedOutputStream(mByteArrayOutputStream));
            mGzipOutputStream.write(buffer);
            // the gzip trailer and buffered bytes only reach the array once the stream is closed
            mGzipOutputStream.close();
            mByteArray = mByteArrayOutputStream.toByteArray();
            return mByteArray;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Runs after the explicit close on success, where a second close does nothing; it
                // matters on the path where write threw.
                if (mGzipOutputStream != null) {
                    mGzipOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
