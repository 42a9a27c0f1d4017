/*
 * Rebuilds downstream packets from a connection's byte stream. append adds the new bytes to what
 * was left over, hands each whole packet to the listener's onRecvFull in order, and keeps any
 * trailing partial packet for the next call. A bad header clears everything held and throws
 * RecvException with code 526, and reset drops the partial bytes.
 */
package app.net.session;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Collects the bytes of a connection and cuts them into downstream packets: each starts with the
 * four magic bytes "wns\0" and a four-byte big-endian length of the whole packet.
 */
public class RecvBuffer {
    private static final byte[] MAGIC = new byte[]{'w', 'n', 's', 0};
    private static final int HEAD_LENGTH = 8;

    private final RecvBufferListener listener;
    private final int maxPacketLength;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    public RecvBuffer(RecvBufferListener listener, int maxPacketLength) {
        this.listener = listener;
        this.maxPacketLength = maxPacketLength;
    }

    public synchronized void append(byte[] data) throws RecvException {
        if (data == null || data.length == 0) {
            return;
        }
        pending.write(data, 0, data.length);
        byte[] buf = pending.toByteArray();
        int pos = 0;
        // Nothing is decided before the full 8-byte header is held; with 20 bytes held and a first
        // packet of length 12, it delivers 12 bytes and then reads the header of the 8 that are
        // left.
        while (buf.length - pos >= HEAD_LENGTH) {
            if (!Arrays.equals(Arrays.copyOfRange(buf, pos, pos + 4), MAGIC)) {
                pending.reset();
                throw new RecvException("bad packet magic", 526);
            }
            int length = ((buf[pos + 4] & 0xff) << 24) | ((buf[pos + 5] & 0xff) << 16)
                    | ((buf[pos + 6] & 0xff) << 8) | (buf[pos + 7] & 0xff);
            // A length with the top bit set reads as negative and fails the lower bound, as does
            // one shorter than its own header.
            if (length < HEAD_LENGTH || length > maxPacketLength) {
                pending.reset();
                throw new RecvException("bad packet length " + length, 526);
            }
            if (buf.length - pos < length) {
                break;
            }
            listener.onRecvFull(Arrays.copyOfRange(buf, pos, pos + length));
            pos += length;
        }
        // Keeps only the unconsumed tail, so the next append starts at a packet boundary.
        pending.reset();
        pending.write(buf, pos, buf.length - pos);
    }

    public synchronized void reset() {
        pending.reset();
    }
}
