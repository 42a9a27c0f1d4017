package app.core.conch.service.cache;

import talvarix.internal.SdkConfig;

public class ConchThrottle {

    /**
     * True only when more than SdkConfig.getGcfi() milliseconds have passed since the last markFetched for
     * this ID. An ID never fetched reads 0 and passes. Any exception returns false, which blocks
     * the fetch.
     */
    public static boolean shouldFetch(int but/*cmdID*/) {
        try {
            String cat = "c_c_s";
            String sfx = "lpt" + but;
            long last = SdkConfig.getInstance().getStore(cat).getLong(sfx, 0L);
            SdkConfig cfi = SdkConfig.getInstance();
            long max = cfi.getGcfi();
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
            SdkConfig.getInstance().getStore(cat).putLong(sfx, System.currentTimeMillis());
        } catch (Throwable throwable) {
        }
    }
}
