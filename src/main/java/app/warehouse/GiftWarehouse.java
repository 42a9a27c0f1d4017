/*
 * One shared task that fetches the gift list through GiftRepositoryImpl, running the fetch on the
 * io scheduler and delivering results on the main scheduler. refresh returns exactly the
 * Observable that execute builds.
 */
package app.warehouse;

import com.tencent.jaltalor.component.wns.WnsTask;

import app.danmaku.medal.repository.GiftRepositoryImpl;
import app.util.rx.SchedulerProvider;

import io.reactivex.Observable;

public class GiftWarehouse extends WnsTask<Integer> {

    private static final String TAG = "UpdateGiftWarehouse";

    private GiftWarehouse() {
    }

    public static GiftWarehouse getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public Observable<Integer> execute() {
        // subscribeOn moves the repository work to io, and observeOn hands emissions to the main
        // scheduler for UI consumers.
        return GiftRepositoryImpl.getInstance().fetchGifts().subscribeOn(SchedulerProvider.ioScheduler()).observeOn(SchedulerProvider.mainScheduler());
    }

    public Observable<Integer> refresh() {
        return execute();
    }

    private static class InstanceHolder {
        private static final GiftWarehouse INSTANCE = new GiftWarehouse();
    }

}
