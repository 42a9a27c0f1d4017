package app.warehouse;

import com.tencent.jaltalor.component.wns.WnsTask;

import app.danmaku.medal.repository.GiftRepositoryImpl;
import app.util.rx.SchedulerProvider;

import f.a.b0;

/**
 * Single instance, created on the first getInstance(). refresh() returns exactly what execute()
 * returns.
 */
public class GiftWarehouse extends WnsTask<Integer> {

    private static final String TAG = "UpdateGiftWarehouse";

    private GiftWarehouse() {
    }

    public static GiftWarehouse getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public b0<Integer> execute() {
        // The io scheduler is passed first, then the main scheduler.
        return GiftRepositoryImpl.getInstance().fetchGifts().c(SchedulerProvider.ioScheduler()).a(SchedulerProvider.mainScheduler());
    }

    public b0<Integer> refresh() {
        return execute();
    }

    private static class InstanceHolder {
        private static final GiftWarehouse INSTANCE = new GiftWarehouse();
    }

}
