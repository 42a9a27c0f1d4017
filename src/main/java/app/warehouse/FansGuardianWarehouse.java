/*
 * One shared task that refreshes guardian medal data through the repository's fetchVersionTime,
 * subscribed on the io scheduler. refresh subscribes at once and returns the Disposable to the
 * caller. On success it only logs. On error it first falls back to repository.loadFromDb and then
 * logs the message.
 */
package app.warehouse;

import com.tencent.jaltalor.component.wns.WnsTask;

import app.danmaku.medal.repository.GuardianMedalRepository;
import app.danmaku.medal.repository.GuardianMedalRepositoryImpl;
import app.util.SinkLogger;
import app.util.rx.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FansGuardianWarehouse extends WnsTask<Long> {
    private static final String TAG = "UpdateFansGuardianWarehouse";
    
    private GuardianMedalRepository repository = GuardianMedalRepositoryImpl.getInstance();

    private FansGuardianWarehouse() {
    }

    public static FansGuardianWarehouse getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Having an error consumer keeps RxJava from passing the failure to its global error handler.
     * loadFromDb runs on whichever thread delivers the error, since no observeOn is applied.
     */
    public Disposable refresh() {
        return execute().subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                SinkLogger.info(TAG, TAG + " success");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                repository.loadFromDb();
                SinkLogger.info(TAG, TAG + " , onError Throwable = " + throwable.getMessage());
            }
        });
    }

    @Override
    public Observable<Long> execute() {
        // Only subscribeOn is set here; unlike the request classes, applySchedulers is not
        // composed.
        return repository.fetchVersionTime().subscribeOn(SchedulerProvider.ioScheduler());
    }

    private static class InstanceHolder {
        private static final FansGuardianWarehouse INSTANCE = new FansGuardianWarehouse();
    }
}
