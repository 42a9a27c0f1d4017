/*
 * Produces a FlowCardInfo check result, either locally or from a UserStatusSource network query.
 * Uid and phone come from the device's network cache info and live in static fields shared by all
 * instances. They are reloaded only after a network change has set netChanged. When the network is
 * unchanged and mianLiuFlag is set, execute emits a copy of the cached result. When the carrier
 * type from the uid is neither 2 nor 0, it emits a failed check; otherwise it returns the source's
 * network query. Each result carries the uid in tipText and the phone in actionText.
 */
package app.cache.request;

import com.tencent.qgame.component.common.data.Entity.FlowCardInfo;
import com.tencent.jaltalor.component.wns.WnsTask;

import app.common.CommonManager;
import app.cache.source.UserStatusSource;
import app.data.repository.MianLiuRepositoryImpl;

import app.util.EmptyUtil;
import app.util.DeviceUtils;
import app.util.SinkLogger;
import app.util.NetworkUtil;
import app.util.network.NetworkChangeListener;
import app.util.NetworkUtils;
import lib.core.sdk.base.util.netinfo.NetCacheInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.ConcurrentHashMap;

public class MianLiuChecker extends WnsTask<FlowCardInfo> {

    private static final String TAG = "CheckMianLiu";

    private static String cachedUid = "";
    private static String cachedPhone = "";
    private static boolean mianLiuFlag = false;
    /**
     * Starts true so the first execute loads uid and phone from the device.
     */
    private static boolean netChanged = true;
    private ConcurrentHashMap<String, FlowCardInfo> cache = new ConcurrentHashMap<>();
    private UserStatusSource source = null;

    private static FlowCardInfo cachedResult = new FlowCardInfo();

    static {
        // 网络变化则认为免流状态改变
        NetworkChangeListener cacheCleaner = new NetworkChangeListener() {
            @Override
            public void onNetworkChanged(boolean hasNet) {
                netChanged = true;
            }
        };
        // Registered once when the class loads, so CommonManager must already hold the application
        // by then.
        NetworkUtils.addListener(CommonManager.getInstance().getApplication(), cacheCleaner);
    }

    public MianLiuChecker() {
        source = new MianLiuRepositoryImpl();
    }

    @Override
    public Observable<FlowCardInfo> execute() {
        logState("local start", cachedUid, cachedPhone);
        final long start = System.currentTimeMillis();
        if (netChanged) {
            NetCacheInfo info = DeviceUtils.getNetCacheInfo(CommonManager.getInstance().getApplication());
            if (info != null) {
                cachedUid = info.getUid();
                cachedPhone = info.getPhone();
            } else {
                cachedUid = "";
                cachedPhone = "";
            }
            // A reload clears the flag, so the cached-result shortcut applies only while the
            // network stays unchanged.
            mianLiuFlag = false;
            netChanged = false;
        } else if (mianLiuFlag) {
            logState("net no change and mianliu", cachedUid, cachedPhone);
            // The static fields are read when a subscriber subscribes, not when execute returns.
            return Observable.create(new ObservableOnSubscribe<FlowCardInfo>() {
                @Override
                public void subscribe(ObservableEmitter<FlowCardInfo> subscriber) {
                    FlowCardInfo info = new FlowCardInfo();
                    info.copyFrom(cachedResult);
                    info.tipText = cachedUid;
                    info.actionText = cachedPhone;
                    long now = System.currentTimeMillis();
                    // expireTime holds the moment execute began, the same start value that is
                    // given to the network query.
                    info.expireTime = start;
                    info.checkTime = now;
                    info.refreshTime = now;
                    subscriber.onNext(info);
                    subscriber.onComplete();
                }
            });
        }

        int type = NetworkUtil.getCarrierType(cachedUid);
        // only carrier types 2 and 0 need a network query
        if (type != 2 && type != 0) {
            logState("local no mianliu", cachedUid, cachedPhone);
            return Observable.create(new ObservableOnSubscribe<FlowCardInfo>() {
                @Override
                public void subscribe(ObservableEmitter<FlowCardInfo> subscriber) {
                    FlowCardInfo info = new FlowCardInfo();
                    info.isCardCheckPass = false;
                    info.tipText = cachedUid;
                    info.actionText = cachedPhone;
                    long now = System.currentTimeMillis();
                    info.expireTime = start;
                    info.checkTime = now;
                    info.refreshTime = now;
                    subscriber.onNext(info);
                    subscriber.onComplete();
                }
            });
        }
        logState("need netquery", cachedUid, cachedPhone);
        return source.queryNetStatus(start, cachedUid, cachedPhone).compose(applySchedulers());
    }

    private void logState(String msg, String uid, String phone) {
        try {
            // Masks ids for the log. A uid over 12 characters keeps characters 0-4 and 9 onward:
            // the 13 characters abcdefghijklm give abcde****jklm. A phone over 8 keeps 0-2 and 7
            // onward: abcdefghijk gives abc****hijk. Shorter or empty values log as empty, and any
            // exception is swallowed so logging never disturbs execute.
            String i = (EmptyUtil.isEmpty(uid) || uid.length() <= 12) ? "" : uid.substring(0, 5) + "****" + uid.substring(9);
            String p = (EmptyUtil.isEmpty(phone) || phone.length() <= 8) ? "" : phone.substring(0, 3) + "****" + phone.substring(7);
            SinkLogger.i(TAG, msg + ",netChange=" + netChanged + ",lastMianLiu=" + mianLiuFlag + ",i=" + i + ",p="+p);
        } catch (Exception e) {
        }
    }
}
