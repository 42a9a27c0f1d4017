/*
 * Receives page load start, finish, failure and title notifications.
 */
package app.webview.builder;

public interface WebViewEventListener {
    void onLoadStarted();
    void onLoadFinished();
    void onLoadFailed();
    void onReceivedTitle();
}
