/*
 * Works out whether the current line has an order by collecting a phone number or an IMSI and
 * passing it, with the query key and extra, to buildOrderResult. checkOrderSync collects on the
 * calling thread. The two async entry points only queue a task on ThreadPoolManager and report
 * -10004 when queuing fails. buildOrderResult is synchronized on the class and returns early on
 * several conditions. It serves a cached answer from SdkConfig when the same key was queried
 * recently. Otherwise it runs a DualSimQuery and saves the outcome back to SdkConfig in one edit.
 */
package talvarix.internal;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import dualsim.common.DualSimResult;
import dualsim.common.OrderCheckApi;
import dualsim.common.OrderCheckResult;
import pelmelix.common.SimCardManager;

public class OrderChecker {

    /**
     * The cloud setting picks the strategy. Any non-null value other than "1" prefers the IMSI
     * when a SIM is present and looks up the number only without one. A null or "1" value looks up
     * the number first and uses the IMSI only when no number comes back.
     */
    public static OrderCheckResult checkOrderSync(Context context, String queryKey,
            String queryExtra) {
        String phoneNumber = null;
        String imsi = null;
        DualSimResult orderResult = null;
        try {
            String cloudCheckOrder = SdkConfig.getInstance().getCloudOrderCheckOrder();
            if (cloudCheckOrder != null && !"1".equals(cloudCheckOrder)) {
                boolean hasSim = SimCardManager.getInstance().hasSim();
                // When no SIM is seen, the manager is reloaded once, and hasSim is asked again
                // only if the reload reports true.
                if (!hasSim && SimCardManager.getInstance().reload(hasSim)) {
                    hasSim = SimCardManager.getInstance().hasSim();
                }

                if (hasSim) {
                    // 有卡时只取IMSI，交给后台判断
                    int slot = SimCardManager.getInstance().getDefaultSlot(context);
                    imsi = SimCardManager.getInstance().getImsi(slot, context);
                } else {
                    // 不允许获取IMSI和ICCID
                    orderResult = new OperatorQuery().query(false);
                    // The looked-up number is used only when the lookup status is 0.
                    if (orderResult.getStatus() == 0) {
                        phoneNumber = orderResult.getPhoneNumber();
                    }
                }
            } else {
                orderResult = new OperatorQuery().query(false);
                String number = orderResult.getStatus() == 0 ? orderResult.getPhoneNumber() : null;
                try {
                    // 取不到手机号时改用IMSI
                    if (TextUtils.isEmpty(number)) {
                        boolean hasSim = SimCardManager.getInstance().hasSim();
                        if (!hasSim && SimCardManager.getInstance().reload(hasSim)) {
                            hasSim = SimCardManager.getInstance().hasSim();
                        }
                        if (hasSim) {
                            int slot = SimCardManager.getInstance().getDefaultSlot(context);
                            imsi = SimCardManager.getInstance().getImsi(slot, context);
                        }
                    }
                    // 如果有86做处理
                    if (number != null && number.length() > 2 && number.startsWith("86")) {
                        number = number.substring(2);
                    }
                } catch (Throwable e) {
                }
                phoneNumber = number;
            }
        } catch (Throwable e) {
            phoneNumber = null;
            imsi = null;
        }
        // Only the presence of each identifier is logged, never its value.
        Logger.e("SimOrder", "checkOrder, hasImsi:" + !TextUtils.isEmpty(imsi)
                + ",hasCheckingPhoneNumber:" + !TextUtils.isEmpty(phoneNumber));
        // forceQuery is always true from this path.
        return buildOrderResult(phoneNumber, true, imsi,
                queryKey, queryExtra, orderResult);
    }

    /**
     * Returns at once. When tryExecute refuses the task or throws, result -10004 is delivered on
     * the caller's thread, and a null callback means that failure goes unreported.
     */
    public static void checkOrderAutoAsync(Context context,
            String queryKey, String queryExtra, OrderCheckApi.CheckOrderCallback callback) {
        try {
            if (!ThreadPoolManager.getInstance().tryExecute(
                    new CheckOrderAutoTask(context, queryKey, queryExtra, callback),
                    "checkOrderAuto")) {
                if (callback != null) {
                    callback.onResult(new OrderCheckResult(-10004));
                }
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.onResult(new OrderCheckResult(-10004));
            }
        }
    }

    /**
     * Same queuing pattern as checkOrderAutoAsync, except the caller supplies the phone number for
     * the task.
     */
    public static void checkOrderAsync(Context context, String phoneNumber,
            String queryKey, String queryExtra, OrderCheckApi.CheckOrderCallback callback) {
        try {
            if (!ThreadPoolManager.getInstance().tryExecute(
                    new CheckOrderTask(context, phoneNumber, queryKey, queryExtra, callback), "checkOrder")) {
                if (callback != null) {
                    callback.onResult(new OrderCheckResult(-10004));
                }
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.onResult(new OrderCheckResult(-10004));
            }
        }
    }

    /**
     * Decides from the SdkConfig setting whether a cached failure code may be served. "off" gives
     * false. A "#"-separated list gives false for a listed code, so "-10003#-10005" gives false
     * for -10005 and true for -10006. A non-integer item ends the scan, so "x#-10005" gives true
     * for -10005. An empty setting gives false only for 0, -10001, -10002, -10004 and -10010.
     */
    private static boolean shouldReport(int code) {
        boolean result = true;
        String ctrResultSetting = SdkConfig.getInstance().getKcCtrResultSetting();
        if (!(TextUtils.isEmpty(ctrResultSetting) || !"off".equals(ctrResultSetting))) {
            return false;
        }
        if (!TextUtils.isEmpty(ctrResultSetting)) {
            String[] split = ctrResultSetting.split("#");
            if (split != null && split.length > 0) {
                try {
                    for (String item : split) {
                        if (Integer.parseInt(item) == code) {
                            return false;
                        }
                    }
                } catch (Throwable e) {
                }
            }
        } else if (!(code == -10001 || code == -10002 || code == -10010 || code == -10004 || code == 0)) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    static OrderCheckResult buildOrderResult(String phoneNumber,
            boolean forceQuery, String imsi, String queryKey, String queryExtra,
            DualSimResult simResult) {
        synchronized (OrderChecker.class) {
            try {
                int defaultSimSlot;
                int kcErrorCode;
                // With no DualSimResult, the status and the detail code both count as 0; with one,
                // a null getDetail() ends in the catch as -10004.
                if (simResult != null) {
                    defaultSimSlot = simResult.getStatus();
                    kcErrorCode = simResult.getDetail().code;
                } else {
                    defaultSimSlot = 0;
                    kcErrorCode = 0;
                }
                if (TextUtils.isEmpty(phoneNumber)) {
                    // Without a phone number, a SIM status of -20011 or -20014 is returned as-is,
                    // with checkType 1 and the IMSI when one is present.
                    if (defaultSimSlot == -20011
                            || defaultSimSlot == -20014) {
                        OrderCheckResult kcResult = new OrderCheckResult(
                                0, defaultSimSlot, simResult);
                        if (!TextUtils.isEmpty(imsi)) {
                            kcResult.checkType = 1;
                            kcResult.imsi = imsi;
                        }
                        return kcResult;
                    }
                    // Without a phone number, an IMSI that FeatureGate.isUrlAllowed rejects is
                    // returned as status -20011 with checkType 1, before the support and cache
                    // checks.
                    if (!(TextUtils.isEmpty(imsi) || FeatureGate.isUrlAllowed(imsi))) {
                        OrderCheckResult kcResult = new OrderCheckResult(
                                0, -20011, simResult);
                        kcResult.checkType = 1;
                        kcResult.imsi = imsi;
                        return kcResult;
                    }
                }

                if (!CarrierUtils.isSupported()) {
                    return new OrderCheckResult(-10001);
                }
                // With neither identifier the result is -10006, carrying the SIM status and with
                // the detail code copied into simErrorCode.
                if (TextUtils.isEmpty(phoneNumber) && TextUtils.isEmpty(imsi)) {
                    OrderCheckResult operatorResult = new OrderCheckResult(
                            -10006, defaultSimSlot, simResult);
                    operatorResult.simErrorCode = kcErrorCode;
                    return operatorResult;
                }
                // 命中上次查询的号码时使用缓存结果
                if (SdkConfig.getInstance().isKcCtrOpen()) {
                    // The last queried key is stored encoded and compared after TextCodec.decode.
                    // A present phone number must equal it; the IMSI is compared only when there
                    // is no phone number.
                    String kcCtrLastPhoneNumber = TextCodec.decode(SdkConfig
                            .getInstance().getKcCtrLastPhoneNumber());
                    if ((!TextUtils.isEmpty(phoneNumber) && phoneNumber
                            .equals(kcCtrLastPhoneNumber))
                            || (TextUtils.isEmpty(phoneNumber) && imsi != null && imsi
                                    .equals(kcCtrLastPhoneNumber))) {
                        int kcCtrCodeCache = SdkConfig.getInstance()
                                .getKcCtrCodeCache();
                        // A cached code of -1 skips the cache. 0 is a cached success, and any
                        // other value is a cached failure.
                        if (kcCtrCodeCache != -1) {
                            if (kcCtrCodeCache == 0) {
                                long kcCtrFetchIntervalCloud = SdkConfig.getInstance()
                                        .getKcCtrFetchIntervalCloud();
                                // The cloud interval is used unless it is -1. It is in seconds, so
                                // 600 allows reuse for 600000 ms after the last fetch.
                                long kcCtrFetchInterval = kcCtrFetchIntervalCloud == -1 ? SdkConfig
                                        .getInstance().getKcCtrFetchInterval()
                                        : kcCtrFetchIntervalCloud;
                                if (System.currentTimeMillis()
                                        - SdkConfig.getInstance()
                                                .getKcCtrLastFetchTime() < kcCtrFetchInterval * 1000) {
                                    int kcCtrResultCache = SdkConfig
                                            .getInstance().getKcCtrResultCache();
                                    if (kcCtrResultCache != -1) {
                                        int kcCtrResultProductCache = SdkConfig
                                                .getInstance()
                                                .getKcCtrResultProductCache();
                                        String kcCtrOd = SdkConfig
                                                .getInstance().getKcCtrOd();
                                        String queryLabel = !TextUtils.isEmpty(phoneNumber)
                                                ? phoneNumber : kcCtrLastPhoneNumber;
                                        // The cached answer is rebuilt with code 0, ordered when
                                        // the result cache is 1, the constant 3, and the stored od
                                        // and detail. When matching was by IMSI, the label falls
                                        // back to the stored key.
                                        OrderCheckResult kcResult = new OrderCheckResult(
                                                    0, kcCtrResultCache == 1,
                                                    3,
                                                    queryLabel, simResult,
                                                    kcCtrOd);
                                        kcResult.setDetail(SdkConfig.getInstance()
                                                .getKcCtrResultDetailCache());
                                        if (kcResult.detail != null) {
                                            kcResult
                                                    .productStatus = FeatureGate
                                                    .getModuleStatus(kcCtrResultProductCache);
                                        }
                                        return kcResult;
                                    }
                                }
                            } else if (shouldReport(kcCtrCodeCache)) {
                                long kcCtrFetchFailIntervalCloud = SdkConfig
                                        .getInstance()
                                        .getKcCtrFetchFailIntervalCloud();
                                if (System.currentTimeMillis()
                                        - SdkConfig.getInstance()
                                                .getKcCtrLastFetchTime() < kcCtrFetchFailIntervalCloud * 1000) {
                                    return new OrderCheckResult(
                                            -10007, kcCtrCodeCache,
                                            simResult);
                                }
                            }
                        }
                    }
                }
                // 不允许在主线程查询
                if (Thread.currentThread().getId() == Looper
                        .getMainLooper().getThread().getId()) {
                    return new OrderCheckResult(-20016);
                }
                DualSimQuery dualSimQuery = new DualSimQuery();
                OrderCheckResult querySimInfoResult = dualSimQuery
                        .querySimInfo(phoneNumber, forceQuery, imsi, queryKey, queryExtra);
                querySimInfoResult.setSimResult(simResult);
                // The cache fields are written between beginEdit and commit so they are saved
                // together. The saved key is the phone number, or the IMSI when there is none,
                // stored encoded.
                SdkConfig.getInstance().getConfigInfo().beginEdit();
                SdkConfig.getInstance().setKcCtrCodeCache(
                        querySimInfoResult.code);
                SdkConfig.getInstance().setKcCtrResultCache(
                        querySimInfoResult.ordered ? 1 : 0);
                if (querySimInfoResult.detail != null) {
                    SdkConfig.getInstance().setKcCtrResultDetailCache(
                            querySimInfoResult.detail.getValue());
                } else {
                    SdkConfig.getInstance().setKcCtrResultDetailCache(null);
                }
                SdkConfig.getInstance().setKcCtrOd(
                        querySimInfoResult.od);
                SdkConfig.getInstance().setKcCtrLastFetchTime(
                        System.currentTimeMillis());
                String lastNumber = TextUtils.isEmpty(phoneNumber) ? imsi : phoneNumber;
                // 这里保存了手机号码
                SdkConfig.getInstance().setKcCtrLastPhoneNumber(
                        TextCodec.encode(lastNumber));
                SdkConfig.getInstance().getConfigInfo().commit();
                return querySimInfoResult;
            } catch (Throwable e) {
                return new OrderCheckResult(-10004);
            }
        }
    }

}
