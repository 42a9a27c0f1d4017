/*
 * Handles the reply to a phone-number request. It parses resultInfo as JSON, reports whether
 * phoneNumber was empty, and, when a number is present, starts an asynchronous order check whose
 * result arrives in an OrderCheckCallback. It does nothing when the web view has no result
 * callback.
 */
package dualsim.common;

import android.text.TextUtils;

import talvarix.internal.AppContextHolder;
import talvarix.internal.OrderChecker;
import talvarix.internal.ResourceEvent;
import talvarix.internal.StatLogger;

import org.json.JSONObject;

class PhoneNumberListener implements ResourceEvent {

    final KcWebView webView;

    PhoneNumberListener(KcWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onResult(String stringResult, int resultCode, String url, String resultInfo) {
        if (webView.resultCallback == null) {
            return;
        }
        try {
            // A missing phoneNumber key or unparsable JSON throws here, and the catch then reports
            // false to the web view's callback.
            final String phone = new JSONObject(resultInfo).getString("phoneNumber");
            StatLogger.getInstance().report(399351, TextUtils.isEmpty(phone) ? "1" : "0");
            // An empty number starts no order check and does not call the web view's callback.
            if (!TextUtils.isEmpty(phone)) {
                // 检查订单。
                OrderChecker.checkOrderAsync(AppContextHolder.getContext(), phone, AppContextHolder.appCode, AppContextHolder.appCodeOld, new OrderCheckCallback(PhoneNumberListener.this, phone));
            }
        } catch (Exception e) {
            e.printStackTrace();
            webView.resultCallback.onResult(false);
        }
    }
}
