/*
 * Loads each URL posted as a message's obj into the web view on the Looper's thread. A failed cast
 * or load is printed and ignored.
 */
package dualsim.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class UrlLoadHandler extends Handler {

    final KcWebView webView;

    UrlLoadHandler(KcWebView webview, Looper looper) {
        super(looper);
        webView = webview;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            String url = (String) msg.obj;
            webView.loadUrl(url);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
