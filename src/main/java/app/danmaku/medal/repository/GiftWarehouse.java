package app.danmaku.medal.repository;

import f.a.b0;

public interface GiftWarehouse {

    void loadCacheFromDb();

    /**
     * Emits how many gifts the server returned; 0 means unchanged.
     */
    b0<Integer> fetchGifts();
}
