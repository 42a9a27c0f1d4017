/*
 * Two-way byte transform that DownstreamParser uses to unpack decrypted bodies.
 */
package app.session.compress;

public interface Compressor {
    byte[] decompress(byte[] data);

    byte[] compress(byte[] data);
}
