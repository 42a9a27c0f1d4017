/*
 * Contract for loading cached gifts from the database and fetching them remotely.
 */
package app.danmaku.medal.repository;

import io.reactivex.Observable;

public interface GiftWarehouse {

    void loadCacheFromDb();

    Observable<Integer> fetchGifts();
}
