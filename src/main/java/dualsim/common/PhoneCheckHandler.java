/*
 * Runs on the given Looper and handles three message kinds: 100 checks a phone number, 101 checks
 * an order, and 102 checks an order for a given phone. Once TMDUALSDKContext.hasInit is true, the
 * matching DialogHelper method runs at once. Before that, the same payload is re-posted every 200
 * ms, with attempts counted in a per-kind map on the helper. After 20 retries the callback
 * receives a -1 result. Anything thrown is printed and dropped.
 */
package dualsim.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Map;

import talvarix.internal.TraceLog;
import talvarix.internal.AppContextHolder;

import pelmelix.common.TMDUALSDKContext;

class PhoneCheckHandler extends Handler {
    final DialogHelper manager;

    PhoneCheckHandler(DialogHelper dialogHelper, Looper looper) {
        super(looper);
        this.manager = dialogHelper;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        try {
            switch (message.what) {
                case 100:
                    int tries;
                    TraceLog.debug("KingCardCoreManager", "MSG_CHECK_PHONENUMBER ");
                    CheckCallbacks.PhoneCallback phoneCallback = null;
                    // A callback is taken only when obj is a PhoneCallback; null or any other type
                    // ends handling silently.
                    if (!(message.obj == null || !(message.obj instanceof CheckCallbacks.PhoneCallback))) {
                        phoneCallback = (CheckCallbacks.PhoneCallback) message.obj;
                    }
                    if (phoneCallback == null) {
                        return;
                    }
                    if (TMDUALSDKContext.hasInit) {
                        TraceLog.debug("KingCardCoreManager", "MSG_CHECK_PHONENUMBER mHasInit");
                        this.manager.checkPhoneNumber(phoneCallback);
                        return;
                    }
                    TraceLog.debug("KingCardCoreManager", "MSG_CHECK_PHONENUMBER else");
                    Integer checkTime = (Integer) this.manager.phoneCheckTimes.get(message.obj);
                    TraceLog.debug("KingCardCoreManager", "MSG_CHECK_PHONENUMBER checkTime:" + checkTime);
                    // Retrying needs an existing entry in the map, so whoever posts the first
                    // message must seed a count for the callback, or the message is dropped.
                    // Seeded with 0, counts 1 to 20 each schedule a retry, and count 21 reports
                    // failure after about 4 seconds of delays.
                    if (checkTime != null) {
                        tries = checkTime.intValue() + 1;
                        if (tries <= 20) {
                            TraceLog.debug("KingCardCoreManager", "CHECK_PHONENUMBER try " + tries);
                            Message retry = Message.obtain();
                            retry.what = 100;
                            retry.obj = message.obj;
                            // The retry is posted to the helper's handler rather than to this one.
                            this.manager.handler.sendMessageDelayed(retry, 200);
                        } else {
                            phoneCallback.onResult(new DualSimResult(-1));
                        }
                        // The count is stored even after the limit, so the entry moves past 20,
                        // and any later message for this callback fails immediately.
                        this.manager.phoneCheckTimes.put(message.obj, tries);
                        return;
                    }
                    break;
                case 101:
                    CheckCallbacks.OrderCallback orderCallback;
                    int orderTries;
                    TraceLog.debug("KingCardCoreManager", "MSG_CHECK_ORDER ");
                    orderCallback = null;
                    // Same gate as above, for an OrderCallback.
                    if (!(message.obj == null || !(message.obj instanceof CheckCallbacks.OrderCallback))) {
                        orderCallback = (CheckCallbacks.OrderCallback) message.obj;
                    }
                    if (orderCallback == null) {
                        return;
                    }
                    if (TMDUALSDKContext.hasInit) {
                        this.manager.checkOrder(AppContextHolder.getContext(), orderCallback);
                        return;
                    }
                    TraceLog.debug("KingCardCoreManager", "MSG_CHECK_ORDER else");
                    Integer orderCheckTime = (Integer) this.manager.orderCheckTimes.get(message.obj);
                    if (orderCheckTime != null) {
                        orderTries = orderCheckTime.intValue() + 1;
                        if (orderTries <= 20) {
                            TraceLog.debug("KingCardCoreManager", "CHECK_ORDER try " + orderTries);
                            Message orderRetry = Message.obtain();
                            orderRetry.what = 101;
                            orderRetry.obj = message.obj;
                            this.manager.handler.sendMessageDelayed(orderRetry, 200);
                        } else {
                            // An order check that never reaches init reports a ProtocolNames built
                            // with -1.
                            orderCallback.onResult(new ProtocolNames(-1));
                        }
                        this.manager.orderCheckTimes.put(message.obj, orderTries);
                        return;
                    }
                    break;
                case 102:
                    TraceLog.debug("KingCardCoreManager", "MSG_CHECK_ORDER_MANUALLY ");
                    CheckCallbacks.OrderCallback manualCallback = null;
                    String phone = null;
                    // Manual checks carry the callback in a Map under "callback" and the phone in
                    // the message's data Bundle. The phone is read only when obj is a Map.
                    if (!(message.obj == null || !(message.obj instanceof Map))) {
                        manualCallback = (CheckCallbacks.OrderCallback) ((Map) message.obj).get("callback");
                        phone = (String) message.getData().get("phone");
                    }
                    if (manualCallback != null) {
                        if (TMDUALSDKContext.hasInit) {
                            this.manager.checkOrderManually(AppContextHolder.getContext(), phone, manualCallback);
                            return;
                        }
                        TraceLog.debug("KingCardCoreManager", "MSG_CHECK_ORDER_MANUALLY else");
                        // Counts here are keyed by the callback taken from the Map, whereas the
                        // other two kinds key by obj itself.
                        Integer manualCheckTime = (Integer) this.manager.manualCheckTimes.get(manualCallback);
                        if (manualCheckTime != null) {
                            tries = manualCheckTime.intValue() + 1;
                            if (tries <= 20) {
                                TraceLog.debug("KingCardCoreManager", "MSG_CHECK_ORDER_MANUALLY try " + tries);
                                Message manualRetry = Message.obtain();
                                manualRetry.what = 102;
                                manualRetry.obj = message.obj;
                                // The data Bundle is carried over so that the phone is still
                                // present on the retry.
                                manualRetry.setData(message.getData());
                                this.manager.handler.sendMessageDelayed(manualRetry, 200);
                            } else {
                                manualCallback.onResult(new ProtocolNames(-1));
                            }
                            this.manager.manualCheckTimes.put(manualCallback, tries);
                            return;
                        }
                    }
                    break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
