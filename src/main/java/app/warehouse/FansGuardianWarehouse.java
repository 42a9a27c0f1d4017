package app.warehouse;

import com.tencent.jaltalor.component.wns.WnsTask;

import app.danmaku.medal.repository.GuardianMedalRepository;
import app.danmaku.medal.repository.GuardianMedalRepositoryImpl;
import app.util.Logger2;
import app.util.rx.SchedulerProvider;

import f.a.b0;
import f.a.u0.c_2;
import f.a.x0.g_2;

/**
 * Single instance, created only when getInstance() first loads the holder class.
 */
public class FansGuardianWarehouse extends WnsTask<Long> {
    private static final String TAG = "UpdateFansGuardianWarehouse";
    
    private GuardianMedalRepository repository = GuardianMedalRepositoryImpl.getInstance();

    private FansGuardianWarehouse() {
    }

    public static FansGuardianWarehouse getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * On any error, repository.loadFromDb() is called before the error is logged. A failed fetch
     * therefore still falls back to what the database holds.
     */
    public c_2 refresh() {
        return execute().b(new g_2<Long>() {
            @Override
            public void accept(Long aLong) {
                Logger2.info(TAG, TAG + " success");
            }
        }, new g_2<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                repository.loadFromDb();
                Logger2.info(TAG, TAG + " , onError Throwable = " + throwable.getMessage());
            }
        });
    }

    @Override
    public b0<Long> execute() {
        // Only the io scheduler is passed here. GiftWarehouse also passes the main scheduler.
        return repository.fetchVersionTime().c(SchedulerProvider.ioScheduler());
    }

    private static class InstanceHolder {
        private static final FansGuardianWarehouse INSTANCE = new FansGuardianWarehouse();
    }
}
