/*
 * Identity compressor: both methods hand back the very array they receive, unchanged.
 */
package app.session.compress;

public class NoneCompressor implements Compressor {
    public NoneCompressor() {
        super();
    }

    @Override
    public byte[] decompress(byte[] data) {
        return data;
    }

    @Override
    public byte[] compress(byte[] data) {
        return data;
    }
}
