// Stand-in for the carrier-card (free data flow) SDK's order-check entry (a singleton handing out
// OrderCheckApi). There is no carrier server here: each query is answered from the replies folder's
// file "kingcard.order" (README, "Replies folder"), a JSON object whose keys are the cards the
// operator marks: a phone number, or "network" for the card of the current mobile network; each
// value an object with "ordered" (the card is a free-flow card) and optionally "code",
// "simErrorCode", "od". A card the file does not name is not a free-flow card; without the file the
// server is not reachable (-10010). An SDK that did not start (TMDUALSDKContext.init refused) answers
// no query: each one fails with -1, as the SDK's own checks do while it is not started
// (dualsim.common.PhoneCheckHandler).
package dualsim.common;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import pelmelix.common.TMDUALSDKContext;
import standin.Replies;

public final class OrderCheckManager implements OrderCheckApi {
    /** The reply file of an order query. */
    public static final String COMMAND = "kingcard.order";
    /** The key of the card of the current mobile network. */
    public static final String NETWORK = "network";
    /** What a query gives when the server can't be reached. */
    public static final int ERR_UNREACHABLE = -10010;
    /** What a query gives when the SDK did not start. */
    public static final int ERR_NOT_INIT = -1;

    private static final OrderCheckManager INSTANCE = new OrderCheckManager();

    private OrderCheckManager() {
    }

    public static OrderCheckApi getInstance() {
        return INSTANCE;
    }

    @Override
    public void checkOrder(Context context, String phoneNumber, CheckOrderCallback callback) {
        answer(phoneNumber, 0, callback);
    }

    @Override
    public void checkOrderAuto(Context context, CheckOrderCallback callback) {
        answer(NETWORK, 1, callback);
    }

    @Override
    public String getGuid() {
        return null;
    }

    private static void answer(final String card, final int checkType, final CheckOrderCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OrderCheckResult result = query(card, checkType);
                TMDUALSDKContext.log("order check " + card + ": " + result);
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        }, "kc-order-check").start();
    }

    static OrderCheckResult query(String card, int checkType) {
        if (!TMDUALSDKContext.hasInit) {
            return new OrderCheckResult(ERR_NOT_INIT);
        }
        String reply = Replies.readText(COMMAND);
        if (reply == null) {
            return new OrderCheckResult(ERR_UNREACHABLE);
        }
        OrderCheckResult result = new OrderCheckResult(0);
        result.checkType = checkType;
        try {
            JSONObject entry = card == null ? null : new JSONObject(reply).optJSONObject(card);
            if (entry != null) {
                result.code = entry.optInt("code", 0);
                result.simErrorCode = entry.optInt("simErrorCode", 0);
                result.ordered = entry.optBoolean("ordered", false);
                result.od = entry.optString("od", null);
            }
        } catch (JSONException e) {
            // a reply that is no JSON object is no answer the SDK can read
            return new OrderCheckResult(ERR_UNREACHABLE);
        }
        return result;
    }
}
