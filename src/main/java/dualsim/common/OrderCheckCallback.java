/*
 * Receives the outcome of the asynchronous order check started by PhoneNumberListener. It stores
 * the success flag and the current time in SdkConfig, forwards the flag to the web view's callback
 * if one is set, and reports it as "1" or "0". A throw at any step skips the steps after it.
 */
package dualsim.common;

import talvarix.internal.SdkConfig;
import talvarix.internal.StatLogger;

class OrderCheckCallback implements CheckCallbacks.OrderCallback {

    final String phone;
    final PhoneNumberListener parent;

    OrderCheckCallback(PhoneNumberListener listener, String phone) {
        this.parent = listener;
        this.phone = phone;
    }

    @Override
    public void onResult(ProtocolNames protocolVersions) {
        try {
            SdkConfig.getInstance().setMIKc(protocolVersions.success);
            SdkConfig.getInstance().setMLrt(System.currentTimeMillis());
            if (parent.webView.resultCallback != null) {
                parent.webView.resultCallback.onResult(protocolVersions.success);
            }
            StatLogger.getInstance().report(399352, protocolVersions.success ? "1" : "0");
        } catch (Throwable e) {
        }
    }
}
