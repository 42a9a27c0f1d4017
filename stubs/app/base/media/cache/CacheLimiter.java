// Stand-in for the media library's cache limiter (app.base.media.cache, not served here): the size, in bytes, the
// media cache may grow to. No media cache runs here, so the limit is only kept for whoever asks.
package app.base.media.cache;

public class CacheLimiter {
    private static volatile long limit = -1;

    public static void setLimit(long bytes) {
        limit = bytes;
    }

    public static long getLimit() {
        return limit;
    }
}
