package app.core.conch.service.cache;

import talvarix.internal.k2;
import talvarix.internal.t6;

public class ConchThrottle {

    /**
     * True only when more than k2.Z().r() milliseconds have passed since the last markFetched for
     * this ID. An ID never fetched reads 0 and passes. Any exception returns false, which blocks
     * the fetch.
     */
    public static boolean shouldFetch(int but/*cmdID*/) {
        try {
            String cat = "c_c_s";
            String sfx = "lpt" + but;
            long last = new t6(cat).a(sfx, 0L);
            k2 cfi = k2.Z();
            long max = cfi.r();
            return (System.currentTimeMillis() - last) > max;
        } catch (Throwable throwable) {

        }
        return false;
    }

    public static void markFetched(int but/*cmdID*/) {
        try {
            String cat = "c_c_s";
            // Must use the same store name and "lpt" + ID key as shouldFetch, or the throttle
            // never sees the stored time.
            String sfx = "lpt" + but;
            new t6(cat).a(sfx, System.currentTimeMillis(), true);
        } catch (Throwable throwable) {
        }
    }
}
