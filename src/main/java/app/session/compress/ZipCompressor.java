/*
 * Compresses and inflates packet bodies with zlib through Deflater and Inflater, working 1024
 * bytes at a time and freeing each native stream before returning.
 */
package app.session.compress;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * zlib (deflate) compression of packet bodies. Returns null for bytes that don't inflate.
 */
public class ZipCompressor implements Compressor {

    @Override
    public byte[] decompress(byte[] buffer) {
        if (buffer == null) {
            return null;
        }
        Inflater inflater = new Inflater();
        inflater.setInput(buffer);
        // Starts at twice the input size, e.g. 200 bytes for 100, and grows as needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(buffer.length * 2);
        byte[] chunk = new byte[1024];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(chunk);
                // Output of zero with no more input, as for a truncated or empty stream, or with a
                // preset dictionary wanted, would otherwise loop forever.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    return null;
                }
                out.write(chunk, 0, n);
            }
            return out.toByteArray();
        } catch (DataFormatException e) {
            return null;
        } finally {
            inflater.end();
        }
    }

    @Override
    public byte[] compress(byte[] buffer) {
        if (buffer == null) {
            return null;
        }
        Deflater deflater = new Deflater();
        deflater.setInput(buffer);
        // finish marks the input complete, so deflate runs until the whole stream, trailer
        // included, is written.
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(buffer.length);
        byte[] chunk = new byte[1024];
        while (!deflater.finished()) {
            out.write(chunk, 0, deflater.deflate(chunk));
        }
        deflater.end();
        return out.toByteArray();
    }
}
