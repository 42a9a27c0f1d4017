/*
 * Keeps one process-wide helper that starts the TGPA SDK and stores the OAID the SDK reports back.
 * init marks itself done at once when the device API level is below the given minimum. Otherwise
 * it runs TGPAManager.init on an IO scheduler, with this helper as the callback. getInfo later
 * stores the value whose type is OAID. getOaid returns that value, returns empty until it arrives,
 * and starts init itself if no init has run yet.
 */
package app.cache.request;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.tgpa.simple.Callback;
import com.tencent.tgpa.simple.TGPAManager;

import app.common.CommonManager;
import app.util.SinkLogger;
import app.util.rx.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Utils for mdid sdk
 */
public class MdidSdkHelper implements Callback {
    private static final String TAG = "MdidSdkUtil";
    private boolean initialized = false;
    private String oaid = "";
    /**
     * Minimum API level that getOaid reuses when it has to start init itself; each init call
     * replaces it.
     */
    private int minSdkLevel = 28;

    public static MdidSdkHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init(Context context, int minSdkLevel) {
        this.minSdkLevel = minSdkLevel;
        // Even when the SDK start is skipped, the helper counts as initialized, so getOaid returns
        // empty without retrying init.
        if (Build.VERSION.SDK_INT < minSdkLevel) {
            initialized = true;
            SinkLogger.i(TAG, "init mdid sdk failed, cur level:" + Build.VERSION.SDK_INT + ", config min level:" + minSdkLevel);
            return;
        }
        SinkLogger.i(TAG, "init mdid sdk start");
        // The flag is set before the asynchronous start, so later init calls skip
        // TGPAManager.init.
        if (!initialized) {
            SinkLogger.i(TAG, "init mdid sdk start inner");
            initialized = true;
            Observable.just(1).map(new Function<Integer, Integer>() {
                @Override
                public Integer apply(Integer ret) {
                    TGPAManager.init(context, MdidSdkHelper.this);
                    return 0;
                }
            }).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.io()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer ret) {
                    SinkLogger.i(TAG, "init mdid sdk, error code:" + ret);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    SinkLogger.e(TAG, "init mdid sdk error:" + throwable.toString());
                }
            });
        }
    }

    @Override
    public void getInfo(String oaidType, String value) {
        if (oaidType.equals("OAID")) {
            SinkLogger.i(TAG, "tgpa sdk fetch oaid:" + value);
            oaid = value;
        }
    }

    private MdidSdkHelper() {
    }

    public String getOaid() {
        if (!initialized) {
            MdidSdkHelper.getInstance().init(CommonManager.getInstance().getApplication(), minSdkLevel);
            // This first call returns empty because the OAID only arrives later through getInfo.
            return "";
        }
        return TextUtils.isEmpty(oaid) ? "" : oaid;
    }

    private static class SingletonHolder {
        private static final MdidSdkHelper INSTANCE = new MdidSdkHelper();
    }
}
