package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Recycles byte arrays. The pooled buffers together never hold more than maxSize bytes, and the
 * oldest returned buffer is evicted first.
 */
public class ByteArrayPool {

    /**
     * The default size of a ByteArrayPool.
     */
    private static int DEFAULT_SIZE = 1024 * 1024;

    private static int SHARED_SIZE = 1024 * 1024;

    public static ByteArrayPool DEFAULT_POOL = new ByteArrayPool(1024 * 1024);

    public static ByteArrayPool SHARED_POOL = new ByteArrayPool(SHARED_SIZE);

    /**
     * Compares byte arrays based on their size.
     */
    protected static final Comparator<byte[]> SIZE_COMPARATOR =
            new Comparator<byte[]>() {
                @Override
                public int compare(byte[] lhs, byte[] rhs) {
                    // Cannot overflow, because array lengths are non-negative.
                    return lhs.length - rhs.length;
                }
            };

    /**
     * Buffers in the order they were returned to the pool, oldest first.
     */
    private List<byte[]> evictionQueue = new LinkedList<byte[]>();

    /**
     * A synchronized copy of {@link #evictionQueue}, ordered by size, ascending.
     */
    private List<byte[]> sizeSortedBuffers = new ArrayList<byte[]>(64);

    /**
     * Current total size of all buffers in the pool, in bytes.
     */
    private int currentSize = 0;

    private final int maxSize;

    /**
     * Creates a new ByteArrayPool with the specified maximum size.
     */
    public ByteArrayPool(int maxSizeInBytes) {
        maxSize = maxSizeInBytes;
    }

    /**
     * Returns a buffer from the pool if one is available in the requested size, or allocates a new
     * one if a pooled one is not available.
     *
     * @param len the size of the buffer requested, in bytes
     * @return a byte[] buffer is always returned
     */
    public synchronized byte[] getBuf(int len) {
        // The list is ascending, so the first fit is the smallest buffer at least len long.
        // Callers may receive a longer array than they asked for.
        for (int i = 0; i < sizeSortedBuffers.size(); i++) {
            byte[] buf = sizeSortedBuffers.get(i);
            if (buf.length >= len) {
                currentSize -= buf.length;
                sizeSortedBuffers.remove(i);
                // Both lists must always hold the same buffers. List.remove(Object) on arrays
                // matches by identity.
                evictionQueue.remove(buf);
                return buf;
            }
        }
        return new byte[len];
    }

    /**
     * Returns a buffer to the pool, throwing away old buffers if the pool would exceed its max size
     *
     * @param buf the buffer to return to the pool
     */
    public synchronized void releaseBuf(byte[] buf) {
        // A buffer bigger than the whole pool would be evicted straight away, so it is dropped
        // here instead.
        if (buf == null || buf.length > maxSize) {
            return;
        }
        evictionQueue.add(buf);
        int pos = Collections.binarySearch(sizeSortedBuffers, buf, SIZE_COMPARATOR);
        if (pos < 0) {
            // A miss returns -(insertion point) - 1, so -3 means insert at index 2. Equal sizes
            // insert at the found index.
            pos = -pos - 1;
        }
        sizeSortedBuffers.add(pos, buf);
        currentSize += buf.length;
        trimToSize();
    }

    /**
     * Removes buffers from the pool until it is under its maximum size.
     */
    private synchronized void trimToSize() {
        while (currentSize > maxSize) {
            byte[] buf = evictionQueue.remove(0);
            sizeSortedBuffers.remove(buf);
            currentSize -= buf.length;
        }
    }
}
