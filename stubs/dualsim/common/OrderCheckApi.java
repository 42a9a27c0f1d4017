// Stand-in for the carrier-card (free data flow) SDK's order-check interface (the one
// OrderCheckManager.getInstance() hands out).
package dualsim.common;

import android.content.Context;

public interface OrderCheckApi {

    /** Asks whether the card with this phone number is a free-flow card; answers on a worker thread. */
    void checkOrder(Context context, String phoneNumber, CheckOrderCallback callback);

    /** Asks whether the card of the current mobile network is a free-flow card; answers on a worker thread. */
    void checkOrderAuto(Context context, CheckOrderCallback callback);

    /** The id the SDK's server gave this device, null while it has none. */
    String getGuid();

    interface CheckOrderCallback {
        void onResult(OrderCheckResult result);
    }
}
