/*
 * Hands out one shared instance per compression type, each created once in the static initializer,
 * so every caller gets the same object. SNAPPY maps to NullCompressor, and any value missing from
 * the switch falls back to the identity compressor. A null type throws NullPointerException at the
 * switch.
 */
package app.session.compress;

public class CompressorFactory {
    private static final String TAG = "e.j.t.s.j.a";
    private static ZipCompressor zipCompressor;
    private static NullCompressor snappyCompressor;
    private static NoneCompressor noneCompressor;
    private static GzipCompressor gzipCompressor;

    static {
        zipCompressor = new ZipCompressor();
        snappyCompressor = new NullCompressor();
        noneCompressor = new NoneCompressor();
        gzipCompressor = new GzipCompressor();
    }

    public enum CompressType {
        NONE,
        ZIP,
        SNAPPY,
        GZIP
    }

    public static Compressor getCompressor(CompressType c) {
        switch (c) {
            case ZIP:
                return zipCompressor;
            case SNAPPY:
                return snappyCompressor;
            case NONE:
                return noneCompressor;
            case GZIP:
                return gzipCompressor;
        }
        return noneCompressor;
    }
}
