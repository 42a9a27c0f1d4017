/*
 * Runnable that asks the web view to refresh itself when run.
 */
package dualsim.common;

class ViewRefreshTask implements Runnable {
    final KcWebView webView;

    ViewRefreshTask(KcWebView webview) {
        this.webView = webview;
    }

    @Override
    public void run() {
        webView.refresh();
    }
}
