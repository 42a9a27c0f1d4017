package app.net.session;

/**
 * What RecvBuffer hands on: each whole downstream packet, and the time-out of a packet that never
 * completed.
 */
public interface RecvBufferListener {
    boolean onRecvFull(byte[] data);

    boolean onRecvChunk(boolean first, boolean last, int seqNo, byte[] data);

    boolean onRecvTimeout(int seqNo);
}
