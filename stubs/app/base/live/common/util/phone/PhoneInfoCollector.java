// Stand-in for the phone-info collector library (app.base.live.common.util.phone.PhoneInfoCollector), not served:
// reads the device and its SIM cards from Android's own TelephonyManager/SubscriptionManager.
package app.base.live.common.util.phone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.List;

public class PhoneInfoCollector {

    public static class SimInfo {
        private final String carrierName;
        private final String subscriberId;
        private final boolean roaming;

        SimInfo(String carrierName, String subscriberId, boolean roaming) {
            this.carrierName = carrierName;
            this.subscriberId = subscriberId;
            this.roaming = roaming;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public String getSubscriberId() {
            return subscriberId;
        }

        public boolean isRoaming() {
            return roaming;
        }
    }

    public static class PhoneInfo {
        public String model;
        public int osVersion;
        public String manufacturer;
        public String deviceId;
        public SimInfo simOne;
        public SimInfo simTwo;
    }

    private final PhoneInfo info = new PhoneInfo();
    private Context context;

    private PhoneInfoCollector(String model, int osVersion) {
        info.model = model;
        info.osVersion = osVersion;
        info.manufacturer = Build.MANUFACTURER;
    }

    public static PhoneInfoCollector create(String model, int osVersion) {
        return new PhoneInfoCollector(model, osVersion);
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Reads the SIM cards; what the app may not read (no permission) stays empty. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public void collect() {
        if (context == null) {
            return;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            List<SubscriptionInfo> subs = sm == null ? null : sm.getActiveSubscriptionInfoList();
            if (subs != null) {
                for (SubscriptionInfo sub : subs) {
                    SimInfo sim = new SimInfo(String.valueOf(sub.getCarrierName()), sub.getIccId(),
                            sm.isNetworkRoaming(sub.getSubscriptionId()));
                    if (sub.getSimSlotIndex() == 0) {
                        info.simOne = sim;
                    } else if (sub.getSimSlotIndex() == 1) {
                        info.simTwo = sim;
                    }
                }
            }
        } catch (SecurityException e) {
            // no phone-state permission: the SIM cards stay unknown
        }
        if (info.simOne == null && tm != null) {
            String subscriberId = null;
            try {
                subscriberId = tm.getSubscriberId();
            } catch (SecurityException e) {
                // no phone-state permission
            }
            info.simOne = new SimInfo(tm.getNetworkOperatorName(), subscriberId, tm.isNetworkRoaming());
        }
    }

    public PhoneInfo getPhoneInfo() {
        return info;
    }
}
