/*
 * Both methods ignore their input and return null; the factory serves this class for the SNAPPY
 * type.
 */
package app.session.compress;

public class NullCompressor implements Compressor {

    private static String TAG = "e.j.t.s.j.e";


    @Override
    public byte[] decompress(byte[] buffer) {
        return null;
    }

    @Override
    public byte[] compress(byte[] buffer) {
        return null;
    }
}
