/*
 * Compresses a byte array with java.util.zip.Deflater at its default settings, draining the output
 * 256 bytes at a time; null or empty input is returned unchanged.
 */
package e.j.t.o.i.util;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

public class CompressUtil {
    public static final int BUFFER_SIZE = 256;

    public static byte[] compress(byte[] src) {
        if (src == null || src.length == 0) {
            return src;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Deflater deflater = new Deflater();
        deflater.setInput(src);
        deflater.finish();
        byte[] buf = new byte[BUFFER_SIZE];
        while (!deflater.finished()) {
            int len = deflater.deflate(buf);
            out.write(buf, 0, len);
        }
        deflater.finish();
        deflater.end();
        return out.toByteArray();
    }
}
